/*
 * Each call installs a new listener with its own lastClick, so the throttle is per view and resets
 * whenever clickDelay is called again on that view.
 */
package com.jallenia.base.util

import android.os.SystemClock
import android.view.View

/**
 * 防重复点击：delayMs 内的再次点击被忽略
 */
fun View.clickDelay(delayMs: Long = 500, block: () -> Unit) {
    var lastClick: Long? = null
    setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        val last = lastClick
        // Only accepted clicks move lastClick. With the 500 ms default, clicks at t, t+300 and
        // t+600 run block at t and t+600.
        if (last == null || now - last >= delayMs) {
            lastClick = now
            block()
        }
    }
}
