/*
 * Robolectric tests of app start-up: the splash screen with the agreement accepted or refused, the
 * hot-start splash shown on returning to the foreground, and the mixed-content setting of the
 * agreement web page. The StandIn rule's server answers the config and tourist-registration calls,
 * and its call counts show which requests were made. Acceptance of the agreement is read from MMKV
 * under "is_accept_agreement", so each test either sets that key or leaves it unset before
 * building SplashActivity.
 */
package com.jallenia.callshow.ui.splash

import android.content.Intent
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.test.core.app.ApplicationProvider
import com.cssf.luckcallshow.R
import com.jallenia.base.base.ADKit
import com.jallenia.base.manager.LoginManager
import com.jallenia.base.util.MMKVUtil
import com.jallenia.callshow.App
import com.jallenia.callshow.StandIn
import com.jallenia.callshow.config.ProcessLifecycleObserver
import com.jallenia.callshow.idle
import com.jallenia.callshow.ui.main.MainActivity
import com.jallenia.callshow.ui.other.ui.WebViewActivity
import com.jallenia.callshow.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer

@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {
    private val app = ApplicationProvider.getApplicationContext<App>()

    @get:Rule
    val standIn = StandIn()

    @Test
    fun withTheAgreementAcceptedTheLauncherLogsInAsTouristAndOpensMain() {
        // With acceptance already saved, the splash shows no agreement dialog, which the null
        // latest dialog below confirms.
        MMKVUtil.save("is_accept_agreement", true)
        // Ads are switched on first, so the false checked later can only come from the config the
        // splash fetched.
        ADKit.showAd = true
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        assertNull(ShadowDialog.getLatestDialog())

        val next = waitFor { shadowOf(app).nextStartedActivity }
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        assertTrue(splash.isFinishing)
        // the stand-in's config (advertising 0) switched ads off; the tourist it registered is stored
        assertFalse(ADKit.showAd)
        val user = LoginManager.getUserInfo()!!
        // getValue throws if the server has no user under the stored token, so this lookup alone
        // proves that the stored tourist was registered there.
        val registered = standIn.server.users.getValue(user.token)
        assertEquals(registered.nickname, user.nickname)
        assertEquals(Build.MODEL, registered.model)
        assertEquals(1, standIn.server.calls("getAppConfig"))

        // the home tab plays the feed's first video: the host plays any video it is given
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(5000, 0) }
        // MainActivity is built from the exact intent the splash started, extras included.
        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        assertTrue(main.findViewById<View>(R.id.tv_tab_home).isSelected)
    }

    @Test
    fun refusingTheAgreementLeavesTheAppWithoutOpeningMain() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)

        dialog.findViewById<View>(R.id.tvDisagree).performClick()
        idle()
        assertTrue(splash.isFinishing)
        assertNull(shadowOf(app).nextStartedActivity)
        assertFalse(MMKVUtil.get("is_accept_agreement", false) as Boolean)
        // Both counts are zero or more, so a sum of zero means neither the config request nor the
        // tourist registration was made.
        assertEquals(0, standIn.server.calls("getAppConfig") + standIn.server.calls("doRegisterTourist"))
    }

    @Test
    fun comingBackToTheForegroundShowsTheHotStartSplash() {
        val observer = ProcessLifecycleObserver()
        val owner = ProcessLifecycleOwner.get()
        // The first onStart starts nothing; only a stop followed by another start counts as a
        // return to the foreground and launches FrontActivity.
        observer.onStart(owner)
        assertNull(shadowOf(app).nextStartedActivity)
        observer.onStop(owner)
        observer.onStart(owner)
        assertEquals(FrontActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    @Test
    fun theAgreementPageLoadsNoInsecureContentIntoASecurePage() {
        val page = Robolectric.buildActivity(WebViewActivity::class.java,
            Intent().putExtra("url", "https://agreement.example/service")).setup().get()
        // The WebView is taken as the first child of ll_adpage, and the cast fails if the page
        // places any other view there.
        val web = page.findViewById<ViewGroup>(R.id.ll_adpage).getChildAt(0) as WebView
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, web.settings.mixedContentMode)
    }
}
