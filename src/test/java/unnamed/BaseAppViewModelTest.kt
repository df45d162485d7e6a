/*
 * Checks BaseAppViewModel's wallpaper and ringtone setters end to end under Robolectric. The
 * setters work off the main thread and report through a callback, so await polls until that
 * callback has run. The wallpaper test then drives VideoWallpaperService's engine through its
 * lifecycle with a shadowed MediaPlayer and checks the EventBus report and the ShowRepository
 * records. The ringtone tests feed ShadowMediaExtractor fake tracks and check the AAC file
 * written, the MediaStore entry and the default ringtone, or their absence when the video has no
 * audio.
 */
package unnamed

import android.app.Activity
import android.app.Application
import android.media.MediaFormat
import android.media.MediaPlayer
import android.media.RingtoneManager
import android.os.Environment
import android.provider.MediaStore
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.cssf.luckcallshow.R
import com.jallenia.base.data.bean.VideoBean
import com.jallenia.callshow.idle
import com.jallenia.callshow.service.VideoWallpaperService
import com.jallenia.callshow.ui.func.dao.ShowRepository
import com.jallenia.callshow.util.DialogHelper
import com.jallenia.callshow.waitFor
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaExtractor
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import java.io.File
import kotlinx.coroutines.runBlocking

@RunWith(RobolectricTestRunner::class)
class BaseAppViewModelTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * Filled by onResult once the test registers this instance on the default EventBus.
     */
    private val results = mutableListOf<WallpaperSettingsEvent>()

    @Subscribe
    fun onResult(event: WallpaperSettingsEvent) {
        results += event
    }

    @After
    fun tearDown() = EventBus.getDefault().unregister(this)

    /**
     * Only the id differs between the videos used here.
     */
    private fun video(id: String) = VideoBean(id, null, "t", "c", "u", 0, false, 0, 0)

    // 视图模型在 IO 上干活、在主线程回调：等到回调为止
    private fun await(call: ((Boolean) -> Unit) -> Unit): Boolean {
        var result: Boolean? = null
        // The callback may come later on the main thread; waitFor polls until result is no longer
        // null.
        call { result = it }
        return waitFor { result }
    }

    private fun videoFile(name: String, bytes: ByteArray) = File(app.cacheDir, name).apply { writeBytes(bytes) }

    @Test
    fun wallpaperFileIsPlayedByTheServiceRestartedOnChangeAndReported() {
        EventBus.getDefault().register(this)
        val wallpaper = VideoWallpaperService.wallpaperFile()
        // Lets ShadowMediaPlayer prepare the wallpaper path, with a duration of 1000 ms and no
        // preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(wallpaper.path), ShadowMediaPlayer.MediaInfo(1000, 0))
        val players = mutableListOf<MediaPlayer>()
        // Captures each player the engine creates, so the test can check that only one exists.
        ShadowMediaPlayer.setCreateListener { player, _ -> players += player }

        val first = videoFile("w1.mp4", byteArrayOf(1, 2, 3))
        assertEquals(true, await { BaseAppViewModel().setWallpaperFile(video("w1"), first.path, it) })
        // The setter copies the chosen video into the single wallpaper file the service plays.
        assertArrayEquals(first.readBytes(), wallpaper.readBytes())

        // 系统选中本壁纸：引擎建好画面、壁纸可见后静音循环播放这个文件
        val engine = Robolectric.buildService(VideoWallpaperService::class.java).create().get().onCreateEngine()
        // Create, surface, then visibility is the order in which the system calls the engine.
        engine.onCreate(engine.surfaceHolder)
        engine.onSurfaceCreated(engine.surfaceHolder)
        engine.onVisibilityChanged(true)
        val player = shadowOf(players.single())
        assertEquals(DataSource.toDataSource(wallpaper.path), player.dataSource)
        assertTrue(player.isReallyPlaying)
        assertTrue(players.single().isLooping)
        // A left volume of 0 shows the playback is muted.
        assertEquals(0f, player.leftVolume)

        // 换一个视频：信息流写入同一文件后发出更换事件，引擎重新加载并播放，结果通过同一事件回到信息流
        engine.onVisibilityChanged(false)
        val second = videoFile("w2.mp4", byteArrayOf(4, 5))
        assertEquals(true, await { BaseAppViewModel().setWallpaperFile(video("w2"), second.path, it) })
        assertArrayEquals(second.readBytes(), wallpaper.readBytes())
        // The same file now holds w2; the change event makes the engine reload when it becomes
        // visible again.
        EventBus.getDefault().post(WallpaperChangeEvent())
        engine.onVisibilityChanged(true)
        assertEquals(ShadowMediaPlayer.State.STARTED, player.state)
        // Exactly one successful report reached the subscriber across both changes.
        assertEquals(listOf(WallpaperSettingsEvent(true)), results)
        // 记录：当前壁纸是 w2，w1 转入历史
        runBlocking {
            // Type 2 holds the current wallpaper record; the earlier w1 is moved to the history
            // under the same type.
            assertEquals(listOf("w2"), ShowRepository.queryCurrentShowByType(2).map { it.videoId })
            assertEquals(listOf("w1"), ShowRepository.queryHistorySettings().filter { it.settingsType == 2 }.map { it.videoId })
            assertEquals(wallpaper.absolutePath, ShowRepository.queryCurrentShowByType(2).single().filePath)
        }

        // 画面销毁后再隐藏，不再碰已释放的播放器
        engine.onSurfaceDestroyed(engine.surfaceHolder)
        engine.onVisibilityChanged(false)
        engine.onDestroy()
    }

    @Test
    fun ringtoneIsTheVideosAudioTrackSetAsDefaultRingtone() {
        val source = videoFile("r1.mp4", byteArrayOf(0))
        val media = DataSource.toDataSource(source.path)
        ShadowMediaExtractor.addTrack(media, MediaFormat.createVideoFormat("video/avc", 720, 1280), ByteArray(16))
        // The audio track's single sample is 20 bytes of 1.
        ShadowMediaExtractor.addTrack(media, MediaFormat.createAudioFormat("audio/mp4a-latm", 44100, 2), ByteArray(20) { 1 })
        assertEquals(true, await { BaseAppViewModel().setRingtoneFile(video("r1"), source.path, it) })
        // 一帧音频：7 字节 ADTS 头 + 20 字节数据
        val aac = File(app.getExternalFilesDir("ringtone"), "r1.aac").readBytes()
        // One frame is 7 ADTS header bytes plus the 20 sample bytes: 27.
        assertEquals(27, aac.size)
        // 0xFF 0xF9 is the start of the ADTS sync word with the protection-absent bit set.
        assertEquals(listOf(0xFF, 0xF9), aac.take(2).map { it.toInt() and 0xFF })
        // 默认铃声指向媒体库里的新条目（公共铃声目录），内容就是这段音频
        val ringtone = RingtoneManager.getActualDefaultRingtoneUri(app, RingtoneManager.TYPE_RINGTONE)
        assertArrayEquals(aac, app.contentResolver.openInputStream(ringtone)!!.use { it.readBytes() })
        app.contentResolver.query(ringtone, null, null, null, null)!!.use {
            assertTrue(it.moveToFirst())
            assertEquals(Environment.DIRECTORY_RINGTONES, it.getString(it.getColumnIndexOrThrow(MediaStore.MediaColumns.RELATIVE_PATH)))
            assertEquals(1, it.getInt(it.getColumnIndexOrThrow(MediaStore.Audio.Media.IS_RINGTONE)))
        }
    }

    @Test
    fun videoWithoutAudioTrackFailsAndTheFeedShowsTheFailure() {
        val source = videoFile("r2.mp4", byteArrayOf(0))
        // Only a video track is registered, so no audio track is found.
        ShadowMediaExtractor.addTrack(DataSource.toDataSource(source.path), MediaFormat.createVideoFormat("video/avc", 720, 1280), ByteArray(16))

        val ok = await { BaseAppViewModel().setRingtoneFile(video("r2"), source.path, it) }
        assertFalse(ok)
        assertFalse(File(app.getExternalFilesDir("ringtone"), "r2.aac").exists())
        // A failed conversion leaves no file behind and no default ringtone set.
        assertEquals(null, RingtoneManager.getActualDefaultRingtoneUri(app, RingtoneManager.TYPE_RINGTONE))

        // 信息流拿这个结果弹出设置结果框，1 秒后自动关闭
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        // With 3 and a false result, the tip shows the ringtone failure text.
        val dialog = DialogHelper.showSettingsResultDialog(true, host, 3, ok)
        assertEquals("铃声设置失败", dialog.findViewById<TextView>(R.id.tv_tip).text.toString())
        assertTrue(dialog.isShowing)
        // Advancing the main looper by 1000 ms triggers the automatic dismissal.
        idle(1000)
        assertFalse(dialog.isShowing)
        assertEquals(dialog, ShadowDialog.getLatestDialog())
    }
}
