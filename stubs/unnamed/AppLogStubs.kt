// Stand-ins for AppLog (Rangers) SDK internals: its init config (d80), event builder, OAID
// provider contract and log settings.
package unnamed

import android.content.Context
import android.util.Log
import com.bytedance.applog.AppLog
import org.json.JSONObject

class d80(val appId: String, val channel: String) {
    var uriConfig = 0
        private set
    var autoTrack = false
        private set
    var logEnabled = false
        private set

    fun d0(uriConfig: Int) { this.uriConfig = uriConfig }
    fun Z(autoTrack: Boolean) { this.autoTrack = autoTrack }
    fun a0(logEnabled: Boolean) { this.logEnabled = logEnabled }
}

/** Gathers an event's params and sends it through AppLog. */
class EventBuilder private constructor(private val event: String) {
    private val params = JSONObject()

    fun put(key: String, value: String?) = apply { params.put(key, value) }
    fun putLong(key: String, value: Long) = apply { params.put(key, value) }
    fun putInt(key: String, value: Int) = apply { params.put(key, value) }
    fun putAll(map: Map<String, Any?>?) = apply { map?.forEach { (k, v) -> params.put(k, v) } }
    fun send() = AppLog.onEventV3(event, params)

    companion object {
        @JvmStatic
        fun create(category: String?, event: String, refer: String?, extra: Map<String, Any?>?) =
            EventBuilder(event).put("category", category).put("refer", refer).putAll(extra)
    }
}

interface IdProvider {
    fun getOaid(context: Context): Result?
    fun isSupported(context: Context): Boolean

    class Result {
        @JvmField var oaid: String? = null
    }
}

object OaidConstants {
    const val LOG_TAG = "AppLogOaid"
}

open class LogPrinter {
    open class Default : LogPrinter() {
        fun error(tag: String?, msg: String?, t: Throwable?) {
            Log.e(tag, msg, t)
        }
    }
}

object LogSettings {
    @JvmField var printer: LogPrinter? = LogPrinter.Default()
    /** Lowest android.util.Log priority printed. */
    @JvmField var level = Log.INFO
}
