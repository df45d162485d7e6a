package com.jallenia.base.view

import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.webkit.WebView

/**
 * Android 5.x 的 WebView 用 Activity 的 Context 创建时会因资源问题崩溃，改用独立配置的 Context
 */
class FixedWebView(context: Context) : WebView(fixContext(context)) {
    companion object {
        /**
         * API 21 and 22 are Android 5.0 and 5.1; other levels keep the given context.
         */
        private fun fixContext(context: Context): Context =
            if (Build.VERSION.SDK_INT in 21..22) context.createConfigurationContext(Configuration()) else context
    }
}
