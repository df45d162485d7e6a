/*
 * Registers the test itself on EventBus to catch ActivityDestroyEvent. It checks that closing the
 * order activity, or the order dialog from its page bridge, posts the event carrying the hash of
 * the hosting activity. Both web views must load a URL that ends with the video id query.
 */
package com.jallenia.callshow.ui.func.ui

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.webkit.WebView
import androidx.test.core.app.ApplicationProvider
import com.cssf.luckcallshow.R
import com.jallenia.callshow.util.DialogHelper
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.ActivityDestroyEvent
import unnamed.KuYinJsInterface

@RunWith(RobolectricTestRunner::class)
class OrderRingtoneActivityTest {
    /**
     * Filled by onDestroyEvent only while this instance is registered.
     */
    private val posted = mutableListOf<ActivityDestroyEvent>()

    @Subscribe
    fun onDestroyEvent(event: ActivityDestroyEvent) {
        posted += event
    }

    // 页面通过 "KuYinExt" 桥调用 closeWindow()
    private fun closeFromPage(web: WebView) =
        (shadowOf(web).getJavascriptInterface("KuYinExt") as KuYinJsInterface).closeWindow()

    @Test
    fun closingTheOrderPagePostsActivityDestroyEventWithItsHash() {
        EventBus.getDefault().register(this)
        val intent = Intent(ApplicationProvider.getApplicationContext(), OrderRingtoneActivity::class.java)
            .putExtra("videoId", "v9")
        val controller = Robolectric.buildActivity(OrderRingtoneActivity::class.java, intent).setup()
        val page = controller.get()
        val web = page.findViewById<WebView>(R.id.web_view)
        // The videoId extra must show up as the query at the end of the loaded URL.
        assertTrue(shadowOf(web).lastLoadedUrl.endsWith("?videoId=v9"))

        page.findViewById<View>(R.id.iv_back).performClick()
        assertTrue(page.isFinishing)
        // Runs the lifecycle through destroy before the check, so the event may be posted anywhere
        // from the back click to onDestroy.
        controller.pause().stop().destroy()
        assertEquals(listOf(ActivityDestroyEvent(page.hashCode())), posted)

        // 信息流的订购弹窗：页面关闭弹窗后，同样带着宿主 Activity 的 hash 发出事件
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        val dialog = DialogHelper.showOrderRingtoneDialog(host, "v9")
        assertTrue(shadowOf(dialog.findViewById<WebView>(R.id.web_view)).lastLoadedUrl.endsWith("?videoId=v9"))
        closeFromPage(dialog.findViewById(R.id.web_view))
        // Runs any main-thread work queued by closeWindow before the dialog's state and the posted
        // event are checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(dialog.isShowing)
        // The event carries the host activity's hash, not the dialog's, matching what the activity
        // case posts.
        assertEquals(ActivityDestroyEvent(host.hashCode()), posted.last())
        EventBus.getDefault().unregister(this)
    }
}
