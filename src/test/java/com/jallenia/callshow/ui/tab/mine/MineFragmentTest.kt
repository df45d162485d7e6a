/*
 * Robolectric tests of the "mine" tab: the liked-videos list, the current call-show settings and
 * their remove dialog, and the history screen for deleting settings. Likes are sent to the StandIn
 * server through getApi(), while call-show settings are written directly into ShowRepository by
 * store(), and the screens then read both back. mineTab() opens MainActivity and switches to the
 * mine tab, and every list is read through its BaseQuickAdapter data.
 */
package com.jallenia.callshow.ui.tab.mine

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.cssf.luckcallshow.R
import com.google.gson.Gson
import com.jallenia.base.data.bean.VideoBean
import com.jallenia.base.data.model.ShowEntity
import com.jallenia.base.data.net.getApi
import com.jallenia.callshow.StandIn
import com.jallenia.callshow.ui.func.dao.ShowRepository
import com.jallenia.callshow.ui.main.MainActivity
import com.jallenia.callshow.ui.tab.mine.ui.RemoveSettingsActivity
import com.jallenia.callshow.ui.video.ui.TikTokActivity
import com.jallenia.callshow.waitFor
import kotlinx.coroutines.runBlocking
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import unnamed.LikeUpdateEvent

@RunWith(RobolectricTestRunner::class)
class MineFragmentTest {
    @get:Rule
    val standIn = StandIn()

    /**
     * Builds a VideoBean holding only the id and a title derived from it; every other field is
     * empty, null, zero or false.
     */
    private fun video(id: String) = VideoBean(id, null, "视频$id", "", "", 0, false, 0, 0)

    /**
     * Inserts one ShowEntity whose JSON is the video(id) bean, with the given type, the given
     * alive flag and a file path built from the id. runBlocking makes the insert finish before the
     * test continues.
     */
    private fun store(id: String, type: Int, alive: Boolean) = runBlocking {
        ShowRepository.insertShow(ShowEntity(id, Gson().toJson(video(id)), type, "/sdcard/$id.mp4", alive))
    }

    private fun mineTab(): MainActivity {
        // 首页的视频在本机播放器上可播
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(5000, 0) }
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<View>(R.id.tv_tab_mine).performClick()
        waitFor { main.findViewById<View>(R.id.rv_like) }
        return main
    }

    @Suppress("UNCHECKED_CAST")
    private fun <T> RecyclerView.items() = (adapter as BaseQuickAdapter<T, *>).data

    @Test
    fun myLikesListTheStandInsLikedVideos() {
        standIn.login()
        // Likes 1003 first and 1001 second, so the expected order below shows the most recent like
        // first.
        runBlocking { listOf("1003", "1001").forEach { getApi().likeVideo(hashMapOf("id" to it)) } }
        val main = mineTab()
        val likes = main.findViewById<RecyclerView>(R.id.rv_like)
        // 最近点赞的在前
        assertEquals(listOf("1001", "1003"), waitFor { likes.items<VideoBean>().map { it.id }.takeIf { it.isNotEmpty() } })
        assertTrue(likes.items<VideoBean>().all { it.isLike })

        // 点开第二条：视频页的喜欢模式，带上已加载的列表
        waitFor { likes.findViewHolderForAdapterPosition(1) }.itemView.performClick()
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(TikTokActivity::class.java.name, intent.component!!.className)
        assertEquals(5, intent.getIntExtra("businessType", 0))
        assertEquals(1, intent.getIntExtra("videoIndex", 0))
        assertEquals(likes.items<VideoBean>(), intent.getParcelableArrayListExtra<VideoBean>("videoList"))
        // 视频页取消点赞后列表刷新
        runBlocking { getApi().likeVideo(hashMapOf("id" to "1001")) }
        EventBus.getDefault().post(LikeUpdateEvent())
        assertEquals(listOf("1003"), waitFor { likes.items<VideoBean>().map { it.id }.takeIf { it.size == 1 } })
    }

    @Test
    fun removingTheCurrentCallShowLeavesNoneAlive() {
        standIn.login()
        // Type 1 with alive set to true makes 2001 the current show that queryCurrentShowByType(1)
        // returns.
        store("2001", 1, true)
        val main = mineTab()
        main.findViewById<View>(R.id.tv_tab_setting).performClick()
        val list = waitFor { main.findViewById<RecyclerView>(R.id.rv_current_setting) }
        waitFor { list.findViewHolderForAdapterPosition(0) }.itemView.findViewById<View>(R.id.tv_remove).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals("关闭后您的手机来电时将不再显示该来电秀了，确定关闭吗？", dialog.findViewById<TextView>(R.id.tv_tip).text)
        dialog.findViewById<View>(R.id.tv_confirm).performClick()

        waitFor { main.findViewById<View>(R.id.tv_empty).takeIf { it.isShown } }
        assertEquals(0, runBlocking { ShowRepository.queryCurrentShowByType(1) }.size)
        // 关闭的来电秀留在历史里
        assertTrue(runBlocking { ShowRepository.queryHistorySettings() }.any { it.videoId == "2001" })
    }

    @Test
    fun deletingPickedHistoryRowsRemovesExactlyThose() {
        // 3001 is stored twice, so the history holds a duplicate row.
        listOf("3001", "3002", "3003", "3001").forEach { store(it, 1, false) }
        val activity = Robolectric.buildActivity(RemoveSettingsActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.rv_remove)
        waitFor { list.items<VideoBean>().takeIf { it.isNotEmpty() } }
        // 同一视频只列一次
        assertEquals(1, list.items<VideoBean>().count { it.id == "3001" })
        for (id in listOf("3001", "3003")) {
            // Each row is found by its id rather than by a fixed position, because the list order
            // is not asserted.
            waitFor { list.findViewHolderForAdapterPosition(list.items<VideoBean>().indexOfFirst { it.id == id }) }.itemView.performClick()
        }
        // The delete button shows the count of the two picked rows.
        assertEquals("删除(2)", activity.findViewById<TextView>(R.id.tv_delete).text)
        activity.findViewById<View>(R.id.tv_delete).performClick()

        waitFor { activity.isFinishing.takeIf { it } }
        // Keeps only the ids this test stored. Only 3002 is expected to remain, so both 3001 rows
        // are gone even though 3001 was listed once.
        val left = runBlocking { ShowRepository.queryHistorySettings() }.map { it.videoId }.filter { it.startsWith("300") }
        assertEquals(listOf("3002"), left)
    }
}
