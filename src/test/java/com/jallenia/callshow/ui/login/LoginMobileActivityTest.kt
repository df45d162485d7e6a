/*
 * Robolectric tests of the mobile-number and one-key login screens, run against the StandIn rule's
 * server. Each test logs in first with standIn.login(), then types into the screen's fields and
 * clicks its buttons, and finally checks the user that LoginManager stored and the server's call
 * counts. The first test depends on its order of steps: send the code, enter a wrong code, then
 * enter the right one, because the right code is only known after the server has recorded it under
 * the mobile.
 */
package com.jallenia.callshow.ui.login

import android.view.View
import android.widget.EditText
import com.cssf.luckcallshow.R
import com.jallenia.base.manager.LoginManager
import com.jallenia.callshow.StandIn
import com.jallenia.callshow.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class LoginMobileActivityTest {
    @get:Rule
    val standIn = StandIn()

    @Test
    fun aWrongCodeIsRefusedAndTheRightOneStoresTheLogin() {
        val tourist = standIn.login()
        val activity = Robolectric.buildActivity(LoginMobileActivity::class.java).setup().get()
        val mobile = "13800138000"
        activity.findViewById<EditText>(R.id.et_mobile).setText(mobile)
        activity.findViewById<View>(R.id.tv_send_code).performClick()
        // The code is read back from the server's codes map under the mobile typed above, so the
        // test never needs to know it in advance.
        val code = waitFor { standIn.server.codes[mobile] }

        // Picks a code that is sure to differ from the real one: if the real code is "000000" it
        // enters "111111", otherwise "000000".
        activity.findViewById<EditText>(R.id.et_code).setText(if (code == "000000") "111111" else "000000")
        activity.findViewById<View>(R.id.tv_login).performClick()
        waitFor { ShadowToast.getTextOfLatestToast()?.takeIf { it == "验证码错误" } }
        assertFalse(LoginManager.isBindMobile())
        assertFalse(activity.isFinishing)

        activity.findViewById<EditText>(R.id.et_code).setText(code)
        activity.findViewById<View>(R.id.tv_login).performClick()
        waitFor { activity.isFinishing.takeIf { it } }
        // 游客账号绑定了这个手机号
        assertEquals(mobile, LoginManager.getUserInfo()!!.mobile)
        // The token is unchanged, so the right code bound the mobile to the account that already
        // existed and did not create a new one.
        assertEquals(tourist.token, LoginManager.getUserInfo()!!.token)
    }

    @Test
    fun oneKeyLoginHandsTheStandInATokenItTakes() {
        standIn.login()
        val activity = Robolectric.buildActivity(LoginOneKeyActivity::class.java).setup().get()
        activity.findViewById<View>(R.id.tv_one_key).performClick()
        waitFor { activity.isFinishing.takeIf { it } }
        assertTrue(LoginManager.isBindMobile())
        // Exactly one doMobileCodeLogin request reached the server for the one-key click.
        assertEquals(1, standIn.server.calls("doMobileCodeLogin"))
    }
}
