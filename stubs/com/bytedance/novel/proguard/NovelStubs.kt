// Stand-ins for the Novel SDK's shaded internals, under their shortened names: the JS bridge
// contracts (oc sends a callback to the page, oe/of the bridge view, oh a result, oj a call
// context), a small Single (td/tf/te) run on plain executors (ws io, tp main thread) with its
// Disposable (ts), and the SDK logger (cm).
package com.bytedance.novel.proguard

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.webkit.WebView
import org.json.JSONException
import org.json.JSONObject
import java.util.concurrent.Executor
import java.util.concurrent.Executors

interface oe {
    fun a(): Activity?
    fun b(): String?
}

interface of : oe {
    fun c(): WebView?
}

open class oh(private val result: JSONObject) {
    fun a() = result
}

interface oj {
    fun d(): Activity?

    @Throws(JSONException::class)
    fun a(bridgeResult: oh)
}

class oc {
    /** Hands [json] to the page's JS callback [callbackId]. */
    fun a(callbackId: String, json: JSONObject, webView: oe, legacy: Boolean) {
        val view = (webView as? of)?.c() ?: return
        val msg = JSONObject().put("__msg_type", "callback").put("__callback_id", callbackId).put("__params", json)
        view.post { view.evaluateJavascript("javascript:ToutiaoJSBridge._handleMessageFromToutiao($msg)", null) }
    }

    companion object {
        @JvmField
        val a = oc()
    }
}

class ts {
    @Volatile
    private var disposed = false

    fun b() = disposed

    fun a() {
        disposed = true
    }
}

fun interface te<T> {
    fun a(value: T?)
}

fun interface tf<T> {
    fun a(emitter: te<T>)
}

class td<T> private constructor(private val source: tf<T>) {
    private var subscribeOn = Executor { it.run() }
    private var observeOn = Executor { it.run() }

    fun a(scheduler: Executor) = apply { subscribeOn = scheduler }

    fun b(scheduler: Executor) = apply { observeOn = scheduler }

    fun a(onSuccess: (T?) -> Unit, onError: (Throwable) -> Unit): ts {
        val disposable = ts()
        val deliver = { block: () -> Unit -> observeOn.execute { if (!disposable.b()) block() } }
        subscribeOn.execute {
            try {
                // Each call of the emitter is delivered, and a throw after it still delivers
                // onError. An RxJava Single passes on only its first signal.
                source.a { value -> deliver { onSuccess(value) } }
            } catch (e: Throwable) {
                deliver { onError(e) }
            }
        }
        return disposable
    }

    companion object {
        @JvmStatic
        fun <T> a(source: tf<T>) = td(source)
    }
}

object ws {
    private val io = Executors.newCachedThreadPool()

    @JvmStatic
    fun b(): Executor = io
}

object tp {
    private val main = Handler(Looper.getMainLooper())

    @JvmStatic
    fun a() = Executor { main.post(it) }
}

class cm {
    fun a(tag: String, msg: String) {
        Log.e(tag, msg)
    }

    companion object {
        @JvmField
        val a = cm()
    }
}
