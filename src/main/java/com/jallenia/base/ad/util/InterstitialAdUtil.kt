/*
 * Gates interstitial display by elapsed time. Nothing shows until initShowComplete is called, and
 * a show then needs a wait from Constants.AD_FULL_INTERVAL, in seconds, indexed by the count of
 * successful shows. showSuccess advances that index and restarts the clock.
 */
package com.jallenia.base.ad.util

import android.os.SystemClock
import com.jallenia.base.constants.Constants

/**
 * 插屏展示工具类
 *
 */
object InterstitialAdUtil {
    private var lastShowTime = SystemClock.elapsedRealtime()
    private var hasShowCount = 0
    private fun checkTimeGapAccess(): Boolean {
        //防误触3S校验
        val realtime = SystemClock.elapsedRealtime()
        return realtime - lastShowTime > 3000
    }

    var initShow: Boolean = false
        private set

    fun initShowComplete() {
        initShow = true
        lastShowTime = SystemClock.elapsedRealtime()
    }

    val isShowAd: Boolean
        get() {
            if (!initShow) return false
            if (!checkTimeGapAccess()) {
                return false
            }
            // The index is clamped to the last entry. For example, with three intervals, the
            // fourth and every later show all use index 2.
            val count =
                if (hasShowCount >= Constants.AD_FULL_INTERVAL.size) Constants.AD_FULL_INTERVAL.size - 1 else hasShowCount
            // The interval in seconds times 1000 gives milliseconds, matching elapsedRealtime.
            return SystemClock.elapsedRealtime() - lastShowTime >= Constants.AD_FULL_INTERVAL[count] * 1000
        }

    fun showSuccess() {
        AdUtil.watchedNumForInteractionAd = 0
        hasShowCount++
        lastShowTime = SystemClock.elapsedRealtime()
    }

    /**
     * lastShowTime is left unchanged; isShowAd stays false until initShowComplete runs again and
     * restarts the clock.
     */
    fun reset() {
        hasShowCount = 0
        initShow = false
    }
}
