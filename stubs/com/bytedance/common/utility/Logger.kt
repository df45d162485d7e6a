// Stand-in for the bytedance common-utility logger, over android.util.Log.
package com.bytedance.common.utility

import android.util.Log

object Logger {
    @JvmStatic
    fun d(tag: String?, msg: String?) {
        Log.d(tag, msg.toString())
    }

    @JvmStatic
    fun e(tag: String?, msg: String?) {
        Log.e(tag, msg.toString())
    }
}
