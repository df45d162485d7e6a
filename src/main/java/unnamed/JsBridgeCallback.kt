/*
 * Holds a bridge view weakly and derives a WebView, a URL and an Activity from it, then forwards
 * bridge results to a named callback. Every lookup goes through the weak reference, so any of them
 * can return null once the view is collected. The Activity search tries several sources in turn
 * and stops at the first Activity found.
 */
package unnamed

import android.app.Activity
import android.content.ContextWrapper
import android.text.TextUtils
import android.view.View
import android.webkit.WebView
import com.bytedance.novel.proguard.oc
import com.bytedance.novel.proguard.oe
import com.bytedance.novel.proguard.of
import com.bytedance.novel.proguard.oh
import com.bytedance.novel.proguard.oj
import org.json.JSONException
import java.lang.ref.WeakReference

internal open class JsBridgeCallback(
    webView: oe,
    private val callbackName: String?,
    private val currentUrl: String = "",
) : oj {
    /**
     * Weak, so this callback never keeps the view alive by itself.
     */
    private val webViewRef = WeakReference(webView)

    fun getWebView(): WebView? {
        return (webViewRef.get() as? of)?.c()
    }

    fun getBridgeWebView(): oe? {
        return webViewRef.get()
    }

    fun getResolvedUrl(): String? {
        // The default empty currentUrl falls back to the value read from the held view.
        return if (currentUrl.isEmpty()) webViewRef.get()?.b() else currentUrl
    }

    /**
     * The search order is: the held view's own result, then the WebView's context unwrapped
     * through ContextWrapper base contexts, then the context chain of each ancestor view. It
     * returns null if none of these is an Activity.
     */
    override fun d(): Activity? {
        webViewRef.get()?.a()?.let {
            return it
        }
        var context = getWebView()?.context
        while (context is ContextWrapper) {
            if (context is Activity) {
                return context
            }
            context = context.baseContext
        }
        var parent = getWebView()?.parent
        while (parent != null) {
            val parentView = parent as? View
            if (parentView?.context is Activity) {
                context = parentView.context
                while (context is ContextWrapper) {
                    if (context is Activity) {
                        return context
                    }
                    context = context.baseContext
                }
            }
            parent = parent.parent
        }
        return null
    }

    @Throws(JSONException::class)
    override fun a(bridgeResult: oh) {
        val callbackId = callbackName
        val webView = getBridgeWebView()
        // Without a callback name or a live view nothing is sent. Because callbackId is the same
        // value as callbackName, this check is what keeps the !! below from throwing.
        if (TextUtils.isEmpty(callbackName) || webView == null) {
            return
        }
        oc.a.a(callbackId!!, bridgeResult.a(), webView, false)
    }
}
