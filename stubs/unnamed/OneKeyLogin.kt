// Stand-in for the carrier one-key login SDK (本机号码一键登录), which asks the mobile network for a token
// standing for this SIM's number. There is no carrier gateway here: the token is an id kept for this
// install, which the API stand-in's doMobileCodeLogin turns into a mobile number, as the app's server
// does with a carrier token.
package unnamed

import android.content.Context
import android.os.Handler
import android.os.Looper
import java.util.UUID

object OneKeyLogin {
    /** 取本机号码的登录 token，在主线程回调；取不到时为 null */
    fun getLoginToken(context: Context, callback: (String?) -> Unit) {
        val sp = context.getSharedPreferences("one_key_login", Context.MODE_PRIVATE)
        val token = sp.getString("token", null) ?: UUID.randomUUID().toString().also { sp.edit().putString("token", it).apply() }
        Handler(Looper.getMainLooper()).post { callback(token) }
    }
}
