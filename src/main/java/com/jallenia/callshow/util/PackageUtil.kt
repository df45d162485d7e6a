/*
 * Both checks return false unconditionally, whatever the device or build.
 */
package com.jallenia.callshow.util

object PackageUtil {
    fun isFortunecallshow(): Boolean {
        return false
    }

    fun isHappinsscallshow(): Boolean {
        return false
    }
}
