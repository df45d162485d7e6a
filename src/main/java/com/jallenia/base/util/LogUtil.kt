/*
 * Thin wrappers over android.util.Log. Overloads without a tag use TAG, and the Throwable overload
 * logs its message together with the stack trace.
 */
package com.jallenia.base.util

import android.util.Log

object LogUtil {
    private const val TAG = "LuckCallShow"

    fun d(msg: String) {
        Log.d(TAG, msg)
    }

    fun i(tag: String, msg: String) {
        Log.i(tag, msg)
    }

    fun e(msg: String) {
        Log.e(TAG, msg)
    }

    fun e(tag: String, msg: String) {
        Log.e(tag, msg)
    }

    fun e(throwable: Throwable) {
        Log.e(TAG, throwable.message, throwable)
    }
}
