/*
 * Robolectric tests of video playback and the screens that lead into it: the home feed pager and
 * its paging, liking, search with hot words, the hottest-videos ranking, and the set-call-show
 * button. tourist() runs before each test: it switches ads off, lets ShadowMediaPlayer play any
 * source for 5000 ms, and logs in. Feeds are read from the ViewPager2's VideoAdapter data, and
 * playingAt tells whether a page's cl_container holds the VideoView as its first child. The
 * StandIn server supplies the videos, the media files and the call counts.
 */
package com.jallenia.callshow.ui.video.ui

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Environment
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager2.widget.ViewPager2
import com.cssf.luckcallshow.R
import com.jallenia.base.base.ADKit
import com.jallenia.base.data.bean.VideoBean
import com.jallenia.callshow.StandIn
import com.jallenia.callshow.grantCallShowPermissions
import com.jallenia.callshow.idle
import com.jallenia.callshow.page
import com.jallenia.callshow.pagerOf
import com.jallenia.callshow.ui.func.ui.CallShowSetActivity
import com.jallenia.callshow.ui.main.MainActivity
import com.jallenia.callshow.ui.tab.home.ui.HottestVideoActivity
import com.jallenia.callshow.ui.tab.home.ui.SearchActivity
import com.jallenia.callshow.util.cache.PreloadManager
import com.jallenia.callshow.waitFor
import com.jallenia.stub.ApiServer
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import unnamed.TikTokViewModel
import unnamed.VideoAdapter
import unnamed.VideoListAdapter
import xyz.doikki.videoplayer.player.VideoView
import java.io.File

@RunWith(RobolectricTestRunner::class)
class FeedTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @get:Rule
    val standIn = StandIn()

    @Before
    fun tourist() {
        ADKit.showAd = false // the stand-in's config (advertising 0)
        // the host plays any video it is given
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(5000, 0) }
        standIn.login()
    }

    /**
     * Ids of the videos the adapter currently holds, in pager order; the !! assumes every item
     * carries a videoBean.
     */
    private fun ViewPager2.ids() = (adapter as VideoAdapter).data.map { it.videoBean!!.id }

    private fun ViewPager2.playingAt(position: Int) =
        page(position).findViewById<ViewGroup>(R.id.cl_container).getChildAt(0) is VideoView

    /**
     * Waits for the next activity started from the given one and checks that it is TikTokActivity
     * before returning its intent.
     */
    private fun startedTikTok(from: Activity): Intent {
        val intent = waitFor { shadowOf(from).nextStartedActivity }
        assertEquals(TikTokActivity::class.java.name, intent.component!!.className)
        return intent
    }

    @Test
    fun theHomeFeedShowsTheFirstPageAndAsksForTheNextNearItsEnd() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val pager = pagerOf(main)
        assertEquals(listOf("1001", "1002", "1003", "1004"), pager.ids())
        assertTrue(pager.playingAt(0))
        val inserted = mutableListOf<Pair<Int, Int>>()
        pager.adapter!!.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) { inserted += positionStart to itemCount }
        })
        // Moving to the third of four videos, near the end of the list, triggers the request for
        // the next page.
        pager.setCurrentItem(2, false)
        waitFor { pager.ids().takeIf { it.size == 8 } }
        // the pager is told of the next page as four videos added after the first four
        assertEquals(listOf(4 to 4), inserted)
        // Two recommend calls: the first page on start, and the one triggered by the move.
        assertEquals(2, standIn.server.calls("getRecommendVideos"))
        // the one player moved to the page shown
        assertTrue(pager.playingAt(2))
        assertTrue(!pager.playingAt(0))
    }

    @Test
    fun likingTogglesTheCountThroughTheServer() {
        val pager = pagerOf(Robolectric.buildActivity(MainActivity::class.java).setup().get())
        val page = pager.page(0)
        val count = page.findViewById<TextView>(R.id.tv_like_num)
        // The count goes from 128 to 129 and back to 128, each step through its own likeVideo
        // request, which gives two calls in all.
        assertEquals("128", count.text.toString())
        page.findViewById<View>(R.id.btn_like).performClick()
        waitFor { count.text.toString().takeIf { it == "129" } }
        assertTrue((pager.adapter as VideoAdapter).data[0].videoBean!!.isLike)
        page.findViewById<View>(R.id.btn_like).performClick()
        waitFor { count.text.toString().takeIf { it == "128" } }
        assertEquals(2, standIn.server.calls("likeVideo"))
    }

    @Test
    fun hotWordsFillTheBoxAndASearchShowsOnlyVideosHoldingTheWord() {
        val search = Robolectric.buildActivity(SearchActivity::class.java).setup().get()
        val input = search.findViewById<EditText>(R.id.search_input)
        // The input is filled with the first hot word once the words have loaded; ifEmpty makes
        // the block yield null while the input is still blank.
        assertEquals("萌宠", waitFor { input.text.toString().ifEmpty { null } })
        assertEquals(4, search.findViewById<RecyclerView>(R.id.hot_word_list).adapter!!.itemCount)
        input.setText("风景")
        search.findViewById<View>(R.id.search_button).performClick()
        val intent = startedTikTok(search)
        assertEquals(1, intent.getIntExtra("businessType", 0))
        val pager = pagerOf(Robolectric.buildActivity(TikTokActivity::class.java, intent).setup().get())
        val videos = (pager.adapter as VideoAdapter).data.map { it.videoBean!! }
        assertEquals(listOf("1002", "1005", "1007"), videos.map { it.id })
        // Each result holds the keyword either in its title or in one of its labels.
        assertTrue(videos.all { v -> "风景" in v.title || v.labels!!.any { "风景" in it } })

        // a new keyword starts again from its first page
        val model = TikTokViewModel().apply { searchVideo("风景") }
        waitFor { model.videosLiveData.value }
        model.searchVideo("萌宠")
        assertEquals(listOf("1003", "1006"), waitFor { model.videosLiveData.value!!.map { it.id }.takeIf { "1003" in it } })
    }

    @Test
    fun theRankingKeepsTheServersOrderAndATapOpensThePlayerThere() {
        val hottest = Robolectric.buildActivity(HottestVideoActivity::class.java).setup().get()
        val list = hottest.findViewById<RecyclerView>(R.id.recycler_view)
        val ranking = waitFor { (list.adapter as VideoListAdapter).data.ifEmpty { null } }
        assertEquals(listOf("1003", "1001", "1002", "1005", "1007"), ranking.map { it.id })
        // Position 2 is 1002, the third video in the ranking; the player must open the whole
        // ranking at index 2.
        waitFor { list.findViewHolderForAdapterPosition(2) }!!.itemView.performClick()
        val intent = startedTikTok(hottest)
        val pager = pagerOf(Robolectric.buildActivity(TikTokActivity::class.java, intent).setup().get())
        assertEquals(listOf("1003", "1001", "1002", "1005", "1007"), pager.ids())
        waitFor { pager.currentItem.takeIf { it == 2 } }
        assertTrue(pager.playingAt(2))
    }

    @Test
    fun setCallShowWithPermissionsGrantedOpensTheSetScreenWithThatVideo() {
        grantCallShowPermissions()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val pager = pagerOf(main)
        pager.setCurrentItem(1, false)
        val video = (pager.adapter as VideoAdapter).data[1].videoBean!!
        // Waits until PreloadManager reports the second video's URL as preloaded, so the click
        // finds it already cached.
        waitFor { PreloadManager.getInstance(app).isPreloaded(video.videoUrl).takeIf { it } }
        pager.page(1).findViewById<View>(R.id.fl_callshow).performClick()
        val intent = waitFor { shadowOf(main).nextStartedActivity }
        assertEquals(CallShowSetActivity::class.java.name, intent.component!!.className)
        assertEquals("1002", intent.getParcelableExtra<VideoBean>("videoBean")!!.id)
        val file = File(intent.getStringExtra("videoCachePath")!!)
        // The cache file handed to the set screen holds exactly the bytes of the server's v2.mp4.
        assertArrayEquals(ApiServer::class.java.getResource("media/v2.mp4")!!.readBytes(), file.readBytes())
    }

    @Test
    fun aVideoThatIsNotCachedIsDownloadedAndItsEndAnsweredOnce() {
        grantCallShowPermissions()
        // External storage is marked as mounted before the download is attempted.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        // the host has no such file: Aria ends the download with a failure
        val gone = VideoBean("9", listOf("风景"), "gone", standIn.server.baseUrl + "media/c1.jpg", standIn.server.baseUrl + "media/v404.mp4", 0, false, 0, 0)
        // businessType 6 with a one-video list opens the player on just this video.
        val intent = Intent(app, TikTokActivity::class.java).putExtra("businessType", 6)
            .putParcelableArrayListExtra("videoList", arrayListOf(gone))
        val pager = pagerOf(Robolectric.buildActivity(TikTokActivity::class.java, intent).setup().get())
        pager.page(0).findViewById<View>(R.id.fl_callshow).performClick()
        assertEquals("下载失败，请重试", waitFor { ShadowToast.getTextOfLatestToast() })
        // Ten-millisecond sleeps with idles between them give a late second answer time to show
        // before the toasts are counted.
        repeat(30) { Thread.sleep(10); idle() }
        // no second answer (the fragment's own Aria listener shows no failure dialog)
        assertEquals(1, ShadowToast.shownToastCount())
        // No shown dialog contains tv_tip, so no failure dialog appeared.
        assertTrue(ShadowDialog.getShownDialogs().none { it.findViewById<View>(R.id.tv_tip) != null })
    }
}
