/*
 * Small helpers for the channel, count display, date fields, the privacy-consent flag and phone
 * masking.
 */
package com.jallenia.base.util

import com.jallenia.base.manager.AppInfo
import java.util.Calendar
import java.util.Date
import java.util.Locale

object CommonUtil {
    fun getRealChannel(): String = AppInfo.channel

    /**
     * 过万显示为 "x.xw"
     */
    fun getUnitNum(num: Int): String {
        // Example: 12345 gives 1.2345, shown as "1.2w", while 9999 stays "9999". Locale.ROOT keeps
        // the decimal point a '.' on every device locale.
        return if (num >= 10000) String.format(Locale.ROOT, "%.1fw", num / 10000.0) else num.toString()
    }

    fun getYearByDate(date: Date): Int = calendarOf(date).get(Calendar.YEAR)

    /**
     * Calendar.MONTH is zero-based, so adding 1 gives 1 to 12.
     */
    fun getMonthByDate(date: Date): Int = calendarOf(date).get(Calendar.MONTH) + 1

    fun getDayByDate(date: Date): Int = calendarOf(date).get(Calendar.DAY_OF_MONTH)

    /**
     * Uses the default time zone and locale, so the fields follow the device settings.
     */
    private fun calendarOf(date: Date): Calendar = Calendar.getInstance().apply { time = date }

    /**
     * 未同意隐私协议前延迟初始化 SDK
     */
    fun isDelayInitSDK(): Boolean = !(MMKVUtil.get("is_accept_agreement", false) as Boolean)

    /**
     * 手机号脱敏：138****5678
     */
    fun mobileDesensitization(mobile: String): String {
        // Inputs shorter than 7 characters come back unchanged; longer ones keep the first three
        // and last four characters around four asterisks, whatever their length.
        if (mobile.length < 7) return mobile
        return mobile.substring(0, 3) + "****" + mobile.substring(mobile.length - 4)
    }
}
