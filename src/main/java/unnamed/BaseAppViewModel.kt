/*
 * Gives view models shared steps for storing a chosen video as wallpaper or ringtone. Work runs
 * through the base launch with a success and a failure handler. The wallpaper path and subclasses
 * record the choice through saveCurrentShow.
 */
package unnamed

import android.media.MediaExtractor
import com.google.gson.Gson
import com.jallenia.base.base.BaseRepository
import com.jallenia.base.base.BaseViewModel
import com.jallenia.base.data.bean.VideoBean
import com.jallenia.base.data.model.ShowEntity
import com.jallenia.base.util.Utils
import com.jallenia.callshow.service.VideoWallpaperService
import com.jallenia.callshow.ui.func.dao.ShowRepository
import com.jallenia.callshow.util.MediaUtil
import java.io.File

open class BaseAppViewModel : BaseViewModel<BaseRepository<*>>() {

    /**
     * 把视频写进动态壁纸读取的文件，并记为当前壁纸（settingsType 2）；onResult 在主线程回调是否成功
     */
    fun setWallpaperFile(videoBean: VideoBean, path: String, onResult: (Boolean) -> Unit) {
        launch({
            // copyTo with overwrite replaces the previous wallpaper file; if it throws,
            // saveCurrentShow is skipped.
            val file = File(path).copyTo(VideoWallpaperService.wallpaperFile(), true)
            saveCurrentShow(videoBean, 2, file)
        }, { onResult(true) }, { onResult(false) })
    }

    /**
     * 记为当前设置（settingsType 1 来电秀，2 壁纸）；同类的旧记录保留，置为历史
     * （与 MineViewModel.removeCurrentCallShow 相同）
     */
    protected suspend fun saveCurrentShow(videoBean: VideoBean, settingsType: Int, file: File) {
        // The query runs before the insert, so the new row is not among those marked as history.
        ShowRepository.queryCurrentShowByType(settingsType).forEach {
            it.isAlive = false
            ShowRepository.insertShow(it)
        }
        // The whole bean is stored as Gson JSON next to the file path, with the live flag set to
        // true.
        ShowRepository.insertShow(ShowEntity(videoBean.id, Gson().toJson(videoBean), settingsType, file.absolutePath, true))
    }

    /**
     * 取出视频的音轨存为 aac，并设为系统铃声；视频没有音轨时回调 false
     */
    fun setRingtoneFile(videoBean: VideoBean, path: String, onResult: (Boolean) -> Unit) {
        // onResult(true) needs the block's last value to equal true; the early false or any other
        // value reports false.
        launch({
            val extractor = MediaExtractor()
            try {
                extractor.setDataSource(path)
                val trackIndex = MediaUtil.getMediaTrackIndex(extractor, "audio/")
                // With no audio track the block returns false; the finally below still releases
                // the extractor.
                if (trackIndex < 0) return@launch false
                extractor.selectTrack(trackIndex)
                // The file is named by video id, so setting the same video again reuses one file.
                val ringtoneFile = File(Utils.getApp().getExternalFilesDir("ringtone"), "${videoBean.id}.aac")
                // readSampleData 以追加方式写入，先删掉旧文件
                ringtoneFile.delete()
                MediaUtil.readSampleData(extractor, ringtoneFile)
                MediaUtil.setRingtone(ringtoneFile)
            } finally {
                extractor.release()
            }
        }, { onResult(it == true) }, { onResult(false) })
    }
}
