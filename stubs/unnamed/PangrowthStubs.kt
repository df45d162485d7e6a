// Stand-ins for the Pangrowth SDK shell that DPSdkHelper starts: its config builder (kn0), the
// config it builds (uq0) and its entry (ln0.b), which starts the DP content SDK behind DPSdk.
// The SDK services themselves are not served.
package unnamed

import android.content.Context
import com.bytedance.sdk.dp.DPSdkConfig

class kn0 private constructor() {
    var debug = false; private set

    fun a(appName: String) = this
    fun c(versionName: String) = this
    fun b(versionCode: Int) = this
    fun e(channel: String) = this
    fun f(debug: Boolean) = apply { this.debug = debug }
    fun g(initLuckyCat: Boolean) = this
    fun h(settingFile: String) = this
    fun d() = this

    companion object {
        @JvmStatic
        fun b() = kn0()
    }
}

class uq0(val config: kn0)

class ln0 {
    fun a(config: uq0, context: Context) {
        SdkInitializer.initWithConfig(context, DPSdkConfig.Builder().debug(config.config.debug).build())
    }

    companion object {
        @JvmField
        val b = ln0()
    }
}
