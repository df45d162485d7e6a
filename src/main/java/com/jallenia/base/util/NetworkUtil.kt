/*
 * Reports whether the active network is connected through the older NetworkInfo API; with no
 * active network the result is false.
 */
package com.jallenia.base.util

import android.content.Context
import android.net.ConnectivityManager

object NetworkUtil {
    @Suppress("DEPRECATION")
    val isConnected: Boolean
        get() {
            val cm = Utils.getApp().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            return cm.activeNetworkInfo?.isConnected == true
        }
}
