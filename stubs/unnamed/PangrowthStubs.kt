// Stand-ins for the Pangrowth SDK shell that DPSdkHelper starts: its config builder (kn0), the
// config it builds (uq0) and its entry (ln0.b). Starting reads the SDK settings file named in the
// config from the app assets; the SDK services themselves are not served.
package unnamed

import android.content.Context
import android.util.Log
import java.io.IOException

class kn0 private constructor() {
    var appName = ""; private set
    var versionName = ""; private set
    var versionCode = 0; private set
    var channel = ""; private set
    var debug = false; private set
    var initLuckyCat = false; private set
    var settingFile: String? = null; private set

    fun a(appName: String) = apply { this.appName = appName }
    fun c(versionName: String) = apply { this.versionName = versionName }
    fun b(versionCode: Int) = apply { this.versionCode = versionCode }
    fun e(channel: String) = apply { this.channel = channel }
    fun f(debug: Boolean) = apply { this.debug = debug }
    fun g(initLuckyCat: Boolean) = apply { this.initLuckyCat = initLuckyCat }
    fun h(settingFile: String) = apply { this.settingFile = settingFile }
    fun d() = this

    companion object {
        @JvmStatic
        fun b() = kn0()
    }
}

class uq0(val config: kn0)

class ln0 {
    /** The settings JSON read at start, or null when the file is missing. */
    @Volatile
    var settings: String? = null
        private set

    fun a(config: uq0, context: Context) {
        val file = config.config.settingFile ?: return
        settings = try {
            context.assets.open(file).bufferedReader().use { it.readText() }
        } catch (e: IOException) {
            Log.w("Pangrowth", "settings file $file not found")
            null
        }
    }

    companion object {
        @JvmField
        val b = ln0()
    }
}
