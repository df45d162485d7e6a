/*
 * Sets a file as the default ringtone through MediaStore, and copies AAC audio out of a
 * MediaExtractor into a playable file. getMediaTrackIndex finds the track to select on the
 * extractor. readSampleData then wraps each sample in a 7-byte ADTS header built by
 * addADTStoPacket and appends the result to the target file.
 */
package com.jallenia.callshow.util

import android.content.ContentValues
import android.media.MediaExtractor
import android.media.MediaFormat
import android.media.RingtoneManager
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import com.jallenia.base.util.Utils
import com.qq.e.R
import java.io.File
import java.io.FileOutputStream
import java.nio.ByteBuffer

object MediaUtil {
    
    /**
     * On Android 10 and later, the row is created by name in the shared Ringtones directory and
     * the file's bytes are copied into it. Earlier versions point the row at the existing file
     * path. In both cases the new row's URI becomes the default ringtone, which needs the
     * WRITE_SETTINGS permission.
     */
    fun setRingtone(ringtoneFile: File): Boolean {
        val values = ContentValues()
        // Android 10 起不能再写 DATA 列：按名称放进公共铃声目录，插入后再写入文件内容
        val scoped = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
        if (scoped) {
            values.put(MediaStore.MediaColumns.DISPLAY_NAME, ringtoneFile.name)
            values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_RINGTONES)
        } else {
            values.put(MediaStore.MediaColumns.DATA, ringtoneFile.absolutePath)
        }
        
        val appName = Utils.getApp().getString(R.string.app_name)
        values.put(MediaStore.MediaColumns.TITLE, "$appName - 铃声")
        values.put(MediaStore.MediaColumns.MIME_TYPE, "audio/aac")
        values.put(MediaStore.Audio.Media.IS_RINGTONE, true)
        values.put(MediaStore.Audio.Media.IS_NOTIFICATION, false)
        values.put(MediaStore.Audio.Media.IS_ALARM, false)
        values.put(MediaStore.Audio.Media.IS_MUSIC, false)
        
        // Nothing is set when the insert fails; false is returned then.
        val uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
        uri.let {
            val resolver = Utils.getApp().contentResolver
            val newUri = resolver.insert(it, values) ?: return false
            // The bytes are copied before the URI is made default, so the ringtone is never set to
            // an empty entry.
            if (scoped) resolver.openOutputStream(newUri)!!.use { out -> ringtoneFile.inputStream().use { it.copyTo(out) } }
            RingtoneManager.setActualDefaultRingtoneUri(
                    Utils.getApp(),
                    RingtoneManager.TYPE_RINGTONE,
                    newUri);
        }
        return true
    }
    
    /**
     * 根据类型获取媒体文件SourceTrack
     */
    fun getMediaTrackIndex(mediaExtractor: MediaExtractor, mineType: String): Int {
        // This is a substring match: "audio/" finds "audio/mp4a-latm". -1 means no track matched.
        for (index in 0 until mediaExtractor.trackCount) {
            val format = mediaExtractor.getTrackFormat(index)
            val mime = format.getString(MediaFormat.KEY_MIME) ?: ""
            if (mime.contains(mineType)) {
                return index
            }
        }
        return -1
    }
    
    
    /**
     * AAC录制的编码文件有ADTS（头部）和RawData（裸数据）类型之分。我们将数据写到文件里，播放时只解析裸数据，就没办法播放
     */
    fun addADTStoPacket(packet: ByteArray, packetLen: Int) {
        //AAC LC
        val profile = 2
        // Under the ADTS tables, sampling-frequency index 4 is 44.1 kHz and channel configuration
        // 2 is two channels. The header is fixed, not read from the track.
        val freqIdx = 4
        val chanCfg = 2
        // Bytes 0–1 hold the 0xFFF sync word, then the MPEG-2 ID bit, layer 0, and
        // protection-absent set, so there is no CRC.
        packet[0] = 0xFF.toByte()
        packet[1] = 0xF9.toByte()
        packet[2] = ((profile - 1 shl 6) + (freqIdx shl 2) + (chanCfg shr 2)).toByte()
        // packetLen is the whole frame length including these 7 header bytes, split 2+8+3 bits
        // over bytes 3–5. For 1007 (1000 data bytes + 7): byte3 = 0x80 + 0, byte4 = 1007 shr 3 =
        // 125, byte5 = (7 shl 5) + 0x1F = 0xFF.
        packet[3] = ((chanCfg and 3 shl 6) + (packetLen shr 11)).toByte()
        packet[4] = (packetLen and 0x7FF shr 3).toByte()
        packet[5] = ((packetLen and 7 shl 5) + 0x1F).toByte()
        packet[6] = 0xFC.toByte()
    }
    
    /**
     * 读取sourcTrack中当前帧的数据，并将其写入目标文件分割目标文件中各个声音片段
     */
    fun readSampleData(mediaExtractor: MediaExtractor, desFile: File) {
        val maxValue = 102400
        val byteBuffer = ByteBuffer.allocate(maxValue)
        // Opened in append mode, so a second call on the same file adds to its contents instead of
        // replacing them.
        val outputStream = FileOutputStream(desFile, true)
        while (true) {
            // Each pass reads one sample into the 100 KB buffer at offset 0. A negative size means
            // no sample is left.
            val size = mediaExtractor.readSampleData(byteBuffer, 0)
            
            if (size >= 0) {
                val byteArray = ByteArray(size)
                byteBuffer.get(byteArray)
                val extraDataBuffer = ByteArray(byteArray.size + 7)
                // The length passed in is the full frame size, header included. The sample is
                // copied in after the 7 header bytes.
                addADTStoPacket(extraDataBuffer, extraDataBuffer.size)
                System.arraycopy(
                        byteArray,
                        0,
                        extraDataBuffer,
                        7,
                        byteArray.size
                )
                outputStream.write(extraDataBuffer)
                // clear() resets position and limit so the next sample is read from the start of
                // the buffer.
                byteBuffer.clear()
                mediaExtractor.advance()
            } else {//读完退出循环
                outputStream.flush()
                outputStream.close()
                return
            }
        }
    }
}
