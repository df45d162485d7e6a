package com.jallenia.callshow

import android.Manifest
import android.app.Activity
import android.app.AppOpsManager
import android.app.Application
import android.content.ComponentName
import android.os.Looper
import android.os.Process
import android.provider.Settings
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.test.platform.app.InstrumentationRegistry
import androidx.viewpager2.widget.ViewPager2
import com.cssf.luckcallshow.R
import com.jallenia.base.data.net.apiBaseUrl
import com.jallenia.base.data.net.getApi
import com.jallenia.base.manager.LoginManager
import com.jallenia.callshow.service.ListenerService
import com.jallenia.stub.ApiServer
import kotlinx.coroutines.runBlocking
import org.junit.rules.ExternalResource
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSettings
import unnamed.AppManager
import unnamed.VideoAdapter
import java.time.Duration

/** The API stand-in on a free loopback port with the app pointed at it, stopped after the test (use as a @get:Rule). */
class StandIn : ExternalResource() {
    /**
     * The server starts and the app's base URL is redirected when this rule is constructed, before
     * before() would run. So every request the test makes, even from field initialisers declared
     * after the rule, goes to it.
     */
    val server = ApiServer().start().also { apiBaseUrl = it.baseUrl }

    /** Registers a tourist, bound to [mobile] when given, and stores the login as the app does. */
    fun login(mobile: String? = null) = runBlocking {
        // The tourist registration is stored first. A mobile login then replaces that stored
        // login, so only the last call's user stays logged in.
        LoginManager.setLoginInfo(getApi().doRegisterTourist(HashMap()).data)
        mobile?.let { LoginManager.setLoginInfo(getApi().doMobileCodeLogin(hashMapOf("accessToken" to it)).data) }
        // Returns the server's record for the stored token. getValue throws if the server has no
        // user for it, and !! throws if nothing was stored.
        server.users.getValue(LoginManager.getUserInfo()!!.token)
    }

    /**
     * Activities are destroyed before the server stops. The loop ends only when AppManager reports
     * no current activity.
     */
    override fun after() {
        // 销毁测试开过的页面：它们的 EventBus 订阅和 lifecycleScope 任务不带进后面的测试
        while (true) InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(AppManager.instance.currentActivity() ?: break)
        server.stop()
        // Null sends the next test back to the app's own base URL.
        apiBaseUrl = null
    }
}

/** Runs the main looper's due tasks, after moving its clock on by [ms]. */
fun idle(ms: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

/** Runs the main looper until [value] gives non-null, while background work (network) goes on. */
fun <T> waitFor(value: () -> T?): T {
    // 1000 rounds of 10 ms sleep is about 10 s of wall time, which the failure message states.
    // Time spent in idle() and value() is extra.
    repeat(1000) {
        idle()
        value()?.let { return it }
        // The sleep lets background threads such as network calls progress. The looper clock is
        // not moved, because idle() runs only tasks already due.
        Thread.sleep(10)
    }
    throw AssertionError("nothing came in 10 s")
}

/** The runtime permissions the call-show wizard asks for. */
val CALL_SHOW_PERMISSIONS = arrayOf(
    Manifest.permission.CALL_PHONE, Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_CALL_LOG,
    Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_EXTERNAL_STORAGE,
    Manifest.permission.SET_WALLPAPER, Manifest.permission.ANSWER_PHONE_CALLS)

/** The user has allowed everything the call-show wizard asks for: its permissions and the settings pages. */
fun grantCallShowPermissions() {
    val app = ApplicationProvider.getApplicationContext<Application>()
    shadowOf(app).grantPermissions(*CALL_SHOW_PERMISSIONS)
    ShadowSettings.setCanDrawOverlays(true)
    shadowOf(app.getSystemService(AppOpsManager::class.java))
        .setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), app.packageName, AppOpsManager.MODE_ALLOWED)
    // This one component replaces any other notification listener stored in the setting.
    Settings.Secure.putString(app.contentResolver, "enabled_notification_listeners",
        ComponentName(app, ListenerService::class.java).flattenToString())
}

/** The video pager of a feed screen, once its videos are in. */
fun pagerOf(activity: Activity): ViewPager2 = waitFor {
    // Null keeps waiting, both before the pager exists and while its adapter has no videos. An
    // adapter that is not a VideoAdapter fails the cast.
    activity.findViewById<ViewPager2>(R.id.view_pager)?.takeIf { (it.adapter as VideoAdapter).data.isNotEmpty() }
}

/** The page at [position], once it is laid out. */
fun ViewPager2.page(position: Int): View =
    waitFor { (getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(position)?.itemView }
