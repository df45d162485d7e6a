/*
 * Relays the page's closeWindow call to the last listener set. Without a listener, the call does
 * nothing.
 */
package unnamed

import android.webkit.JavascriptInterface

/**
 * 酷音订购页的 JS 桥（注入名 "KuYinExt"）：页面调用 closeWindow() 关闭承载它的窗口
 */
class KuYinJsInterface {
    interface EventListener {
        fun closeWindow()
    }

    private var eventListener: EventListener? = null

    fun setEventListener(listener: EventListener) {
        eventListener = listener
    }

    /**
     * The WebView calls this on its own bridge thread, not the main thread.
     */
    @JavascriptInterface
    fun closeWindow() {
        eventListener?.closeWindow()
    }
}
