// Stand-ins for the Pangle ad SDK's network-control ("adtnc") internals that TncManager,
// MultiProcessSharedProvider and AdTNCDefaultProvider use. The TNC server is not served: the
// local config starts enabled, per-host failures are counted, and reports and probes go to the log.
package unnamed

import android.content.Context
import android.util.Log
import org.json.JSONObject
import java.net.URL
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

interface TncService {
    fun processUrl(url: String?): String?
    fun init(context: TncContext): TncService
    fun onError(request: TncRequest?, e: Throwable?)
    fun onResponse(request: TncRequest?, response: TncResponse?)
}

fun interface TncContext {
    fun getContext(): Context
}

interface TncRequest {
    fun getUrl(): String?
    fun getIp(): String?
}

fun interface TncResponse {
    fun getStatusCode(): Int
}

fun interface ConfigListener {
    fun onConfigUpdated(obj: JSONObject?)
}

fun interface SwitchListener {
    fun onSwitchChanged(isOpen: Boolean)
}

class LocalTncConfig {
    @JvmField var enabled = true
    @JvmField var probeEnabled = false
}

/** Holds the local TNC config; update() applies a config pushed by the server. */
class DnsManager(context: TncContext) {
    @Volatile
    private var config: LocalTncConfig? = null

    fun start() {
        if (config == null) config = LocalTncConfig()
    }

    fun getConfig() = config

    fun update(obj: JSONObject?) {
        if (obj == null) return
        config = LocalTncConfig().apply {
            enabled = obj.optInt("local_enable", 1) == 1
            probeEnabled = obj.optInt("probe_enable", 0) == 1
        }
    }
}

/** Counts each host's failures since its last success. */
class IpManager {
    private val failures = ConcurrentHashMap<String, Int>()

    fun resolve(url: String?, config: LocalTncConfig?) = url

    fun refresh() = failures.clear()

    fun recordFailure(host: String, config: LocalTncConfig?) {
        failures.merge(host, 1, Int::plus)
    }

    fun recordSuccess(host: String) {
        failures.remove(host)
    }

    fun failureCount(host: String) = failures[host] ?: 0
}

/** A TNC part whose server-side switch can turn network control on or off. */
open class TncComponent(protected val context: TncContext) {
    protected val switchListeners = CopyOnWriteArrayList<SwitchListener>()

    fun addSwitchListener(listener: SwitchListener) {
        switchListeners += listener
    }
}

class ProbeManager(context: TncContext) : TncComponent(context) {
    fun probe(response: TncResponse, config: LocalTncConfig?) {
        TncLog.info("ProbeManager", "probe", "status " + response.getStatusCode())
    }
}

class Reporter(context: TncContext) : TncComponent(context) {
    fun reportFailure(path: String?, ip: String?, config: LocalTncConfig?) {
        TncLog.info("Reporter", "reportFailure", "$path ip=$ip")
    }

    fun reportSuccess(status: Int, path: String?, ip: String?, config: LocalTncConfig?) {
        TncLog.info("Reporter", "reportSuccess", "$status $path ip=$ip")
    }
}

class Detector(context: TncContext) : TncComponent(context)

object TncLog {
    @JvmStatic
    fun info(tag: String, method: String, msg: String?) {
        Log.i(tag, "$method: $msg")
    }

    @JvmStatic
    fun error(tag: String, method: String, msg: String?, e: Throwable?) {
        Log.e(tag, "$method: $msg", e)
    }

    @JvmStatic
    fun debug(tag: String, method: String, msg: String?, value: Any?) {
        Log.d(tag, "$method: $msg $value")
    }

    @JvmStatic
    fun debugWithStatus(tag: String, method: String, url: URL?, ip: String?, status: Int) {
        Log.d(tag, "$method: $url ip=$ip status=$status")
    }
}

object AdTncLogger {
    @JvmStatic
    fun log(tag: String, method: String, msg: String?) = TncLog.info(tag, method, msg)

    @JvmStatic
    fun logError(tag: String, method: String, msg: String?, e: Throwable?) = TncLog.error(tag, method, msg, e)

    @JvmStatic
    fun logEntry(tag: String, method: String, keyLabel: String, key: String?, valueLabel: String, value: Any?) = TncLog.info(tag, method, "$keyLabel$key $valueLabel$value")

    @JvmStatic
    fun logValue(tag: String, method: String, label: String, value: String?) = TncLog.info(tag, method, label + value)

    @JvmStatic
    fun logPair(tag: String, method: String, label: String, key: String?, valueText: String?) = TncLog.info(tag, method, "$label$key $valueText")
}

interface SharedConfigProvider {
    fun getProviderString(context: Context, key: String, defaultValue: String?): String?
    fun saveMapToProvider(context: Context, shareConfig: Map<String, *>?)
}
