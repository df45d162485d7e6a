package com.jallenia.callshow.ui.tab.mine

import android.os.Looper
import com.jallenia.base.data.net.apiBaseUrl
import com.jallenia.base.data.net.getApi
import com.jallenia.base.manager.LoginManager
import com.jallenia.stub.ApiServer
import kotlinx.coroutines.runBlocking
import org.robolectric.Shadows.shadowOf

/** The API stand-in on a free loopback port with the app pointed at it. */
class StandIn {
    val server = ApiServer().start().also { apiBaseUrl = it.baseUrl }

    /** Registers a tourist, bound to [mobile] when given, and stores the login as the app does. */
    fun login(mobile: String? = null) = runBlocking {
        LoginManager.setLoginInfo(getApi().doRegisterTourist(HashMap()).data)
        mobile?.let { LoginManager.setLoginInfo(getApi().doMobileCodeLogin(hashMapOf("accessToken" to it)).data) }
        server.users.getValue(LoginManager.getUserInfo()!!.token)
    }

    fun stop() {
        server.stop()
        apiBaseUrl = null
    }
}

/** Runs the main looper until [value] gives non-null, while background work goes on. */
fun <T> waitFor(value: () -> T?): T {
    repeat(1000) {
        shadowOf(Looper.getMainLooper()).idle()
        value()?.let { return it }
        Thread.sleep(10)
    }
    throw AssertionError("nothing came in 10 s")
}
