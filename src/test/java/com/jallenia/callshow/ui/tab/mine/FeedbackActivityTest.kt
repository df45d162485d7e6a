/*
 * Robolectric test of the feedback form. Submit checks the content field first and then the
 * contact field, and shows a toast for the first one that is empty. Only a complete form sends a
 * feedBack request, which the StandIn server keeps as a map of content, contact and the logged-in
 * user's token.
 */
package com.jallenia.callshow.ui.tab.mine

import android.view.View
import android.widget.EditText
import com.cssf.luckcallshow.R
import com.jallenia.callshow.StandIn
import com.jallenia.callshow.waitFor
import com.jallenia.callshow.ui.tab.mine.ui.FeedbackActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class FeedbackActivityTest {
    @get:Rule
    val standIn = StandIn()

    @Test
    fun anEmptyFieldIsRefusedAndAFullOneIsKept() {
        val user = standIn.login()
        val activity = Robolectric.buildActivity(FeedbackActivity::class.java).setup().get()
        val submit = activity.findViewById<View>(R.id.tv_submit)
        submit.performClick()
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast())
        activity.findViewById<EditText>(R.id.et_desc).setText("来电时视频卡顿")
        submit.performClick()
        assertEquals("请输入联系方式", ShadowToast.getTextOfLatestToast())
        // Neither of the refused submits reached the server.
        assertEquals(0, standIn.server.calls("feedBack"))

        activity.findViewById<EditText>(R.id.et_contact).setText("qq 10001")
        submit.performClick()
        waitFor { activity.isFinishing.takeIf { it } }
        // The recorded map carries the token of the user from standIn.login(), which ties the
        // feedback to that account. The list holds exactly one entry, so the full submit was sent
        // once.
        assertEquals(listOf(mapOf("content" to "来电时视频卡顿", "contact" to "qq 10001", "token" to user.token)), standIn.server.feedbacks)
    }
}
