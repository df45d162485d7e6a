/*
 * Runs an action only when the SIM is ready, and makes random masked mobile numbers from a fixed
 * list of three-digit prefixes.
 */
package com.jallenia.callshow.util

import android.content.Context
import android.telephony.TelephonyManager

import com.jallenia.base.util.Utils

/**
 *随机虚拟电话
 */

object PhoneUtil {


    fun checkInsertTheSIMCard(
        block: () -> Unit,
        error: () -> Unit
    ) {
        val telephonyManager =
            Utils.getApp().getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        // Any other SIM state, such as absent or PIN-locked, runs error instead.
        if (telephonyManager.simState == TelephonyManager.SIM_STATE_READY) {
            block()
        } else {
              error()
        }
    }

    private val telFirst =
        "134,135,136,137,138,139,150,151,152,157,158,159,130,131,132,155,156,133,153,186,133,189".split(
            ","
        )

    /**
     * Inclusive at both ends: a random value below 1 times (end - start + 1), plus start and
     * truncated, gives start through end, so getNum(1, 888) yields 1 to 888.
     */
    fun getNum(start: Int, end: Int): Int {
        return (Math.random() * (end - start + 1) + start).toInt()
    }

    fun getTel(): String {
        val index = getNum(0, telFirst.size - 1)
        val first: String = telFirst.get(index)
        val second = (getNum(1, 888) + 10000).toString().substring(1)
        // Adding 10000 and dropping the leading 1 zero-pads the number to four digits: 42 becomes
        // 10042, then "0042".
        val thrid = (getNum(1, 9100) + 10000).toString().substring(1)
        // The result is a prefix, four asterisks and four digits, for example 138****0042.
        return "$first****$thrid"
    }
}
