/*
 * Compares the device manufacturer string with two fixed names, ignoring case.
 */
package com.jallenia.base.util

import android.os.Build

object RomUtil {
    fun isMiui(): Boolean = Build.MANUFACTURER.equals("Xiaomi", ignoreCase = true)

    fun isVivo(): Boolean = Build.MANUFACTURER.equals("vivo", ignoreCase = true)
}
