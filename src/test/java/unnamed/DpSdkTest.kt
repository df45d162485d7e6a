/*
 * Checks pieces of the DP SDK used by the app. AdConfig turns an applied JSON config into stored
 * values and loads them back over its defaults; the news card binds a FeedItem's title, duration,
 * other info and cover; the short-video tracker logs like and unlike events; and DPSdkHelper
 * builds its widgets through the SDK factory. Most tests call DPSdk.init first, since the config
 * and card code read the initialised SDK.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.widget.ImageView
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.bytedance.sdk.dp.DPSdk
import com.bytedance.sdk.dp.DPSdkConfig
import com.bytedance.sdk.dp.DPWidgetDrawParams
import com.bytedance.sdk.dp.DPWidgetNewsParams
import com.bytedance.sdk.dp.DPWidgetVideoSingleCardParams
import com.bytedance.sdk.dp.IDPNewsListener
import com.bytedance.sdk.dp.R
import com.jallenia.callshow.util.DPSdkHelper
import com.jallenia.callshow.waitFor
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog
import java.io.File
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class DpSdkTest {
    private val app = ApplicationProvider.getApplicationContext<Context>()

    @Test
    fun adConfigStoresAnAppliedConfigAndLoadsItBackOverTheDefaults() {
        DPSdk.init(app, DPSdkConfig.Builder().build())
        val json = JSONObject("""{"timestamp":1700000000000,
            "network":{"sections":{"section1":{"first":7,"second":8,"third":9}},"refresh_interval":30},
            "channel":{"tabs":[{"name":"音乐","code":"news_music"}],"colors":{"title_color":"#123456","text_color":"bad"}},
            "feed":{"page_size":0,"preload_ratio":1.5,"extra":{"video":{"tabs":[{"name":"小视频","code":"hotsoon"}]}}},
            "comment":{"comment":{"first":1,"second":2,"third":3}}}""")
        // Applying stores the config; before loading, the test waits up to 5 seconds for a marker
        // task queued after it on TaskExecutor.
        AdConfig().applyConfig(true, json, ConfigParser.parseConfig(json))
        val saved = CountDownLatch(1)
        TaskExecutor.getInstance().execute(object : Task() {
            override fun run() = saved.countDown()
        })
        assertTrue(saved.await(5, TimeUnit.SECONDS))

        val loaded = AdConfig().apply { load() }
        assertEquals(1700000000000L, loaded.updateTime)
        // Section 1's values come from the JSON, while section 2 is absent, so its first value is
        // the default 4.
        assertEquals(listOf(7, 9, 4), listOf(loaded.sec1First, loaded.sec1Third, loaded.sec2First))
        assertEquals(30, loaded.refreshInterval)
        // Stored tabs replace the 30 built-in channels; extra data names its own tab lists.
        assertEquals(listOf("news_music"), loaded.getTabList("news").map { it.code })
        assertEquals(listOf("hotsoon"), loaded.getTabList("video").map { it.code })
        // Out-of-range paging values and unparsable colours fall back to the defaults.
        assertEquals(25, loaded.pageSize)
        // A page size of 0 becomes 25, a preload ratio of 1.5 becomes 0.4, and "bad" as a text
        // colour becomes "#222222", while the valid title colour is kept.
        assertEquals(0.4, loaded.preloadRatio, 0.0)
        assertEquals("#123456", loaded.titleColorValue)
        assertEquals("#222222", loaded.textColor)
        // The nested comment section's third value is read as given.
        assertEquals(3, loaded.commentThird)
    }

    @Test
    fun newsCardBindsTheItemsTitleInfoAndCover() {
        DPSdk.init(app, DPSdkConfig.Builder().build())
        val coverFile = File.createTempFile("cover", ".png", app.cacheDir)
        // A small real PNG lets Glide decode the cover from the file path.
        coverFile.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val item = FeedItem().apply {
            groupId = 42
            title = "海边日落"
            duration = 75
            commentCount = 12
            user = FeedItem.User().apply { name = "小明" }
            cover = ImageInfo(coverFile.absolutePath)
        }
        val card = VideoSingleCardView.create(DPWidgetVideoSingleCardParams(), item, 1, "test")
        // Glide loads once the cover has a size, so the card is shown in a page.
        Robolectric.buildActivity(Activity::class.java).setup().get().setContentView(card)

        assertEquals("海边日落", card.findViewById<TextView>(R.id.ttdp_video_single_card_news_title).text.toString())
        // 75 seconds are shown as minutes and seconds: "01:15".
        assertEquals("01:15", card.findViewById<TextView>(R.id.ttdp_video_single_card_news_duration).text.toString())
        // The info line joins a label, the user's name and the comment count, each followed by a
        // space.
        assertEquals("小视频 小明 12评论 ", card.findViewById<TextView>(R.id.ttdp_video_single_card_news_other).text.toString())
        val cover = card.findViewById<ImageView>(R.id.ttdp_video_single_card_news_cover)
        // waitFor polls until Glide's load has set a bitmap on the cover.
        waitFor { cover.drawable as? BitmapDrawable }
    }

    @Test
    fun shortVideoTrackerReportsALikeAndItsCancel() {
        val tracker = ShortVideoTracker().apply { init("feed", "hotsoon", emptyMap()) }
        val item = FeedItem().apply { groupId = 42 }
        // Passing false reports a like and passing true reports an unlike.
        tracker.onLikeToggle(false, item, 0, 0, 0)
        tracker.onLikeToggle(true, item, 0, 0, 0)
        // The event name is the second space-separated word of each AppLog message.
        assertEquals(listOf("rt_like", "rt_unlike"), ShadowLog.getLogsForTag("AppLog").map { it.msg.split(" ")[1] })
    }

    @Test
    fun dpSdkHelperWidgetsComeFromTheFactoryAfterInit() {
        // The helper initialises the SDK, so the factory exists afterwards.
        DPSdkHelper.init(app)
        assertNotNull(DPSdk.factory())
        val listener = object : IDPNewsListener {}
        val news = DPSdkHelper.getNewsWidget(listener) as DPWidget
        // The listener passed in reaches the widget's params unchanged.
        assertSame(listener, (news.params as DPWidgetNewsParams).mListener)
        val draw = DPSdkHelper.getVideoWidget() as DPWidget
        assertTrue((draw.params as DPWidgetDrawParams).mIsHideClose)
    }
}
