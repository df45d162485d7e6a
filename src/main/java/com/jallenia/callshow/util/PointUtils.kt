/*
 * Turns a user's point balance into reward rates by table lookup and formats points for display.
 * welf and getCurrentTimes each take a point total, by default the one PointInfoHelper reports,
 * and read a rate from their own tables. filterPoint scales an earned amount by the
 * getCurrentTimes rate, and pointToMoney shows points in units of 10000.
 */
package com.jallenia.callshow.util

import com.jallenia.base.manager.PointInfoHelper
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * Each lookup pairs a ceiling array with a value array of the same length. The first ceiling at or
 * above the point selects the value one slot before it; points above the last ceiling get the last value.
 */
object PointUtils {
    /**
     * 根据金币，返回目前应得的福利金
     *
     * @return 福利金
     */
    fun welf(point: Long = PointInfoHelper.getPointInfo().point, type: Int = 0): Double {
        // Ceilings rise strictly and start at 0, so any positive point stops at index 1 or later
        // and the chosen index i - 1 is never negative.
        val pointL = longArrayOf(
            0,
            800000,
            850000,
            890000,
            920000,
            940000,
            950000,
            955000,
            960000,
            965000,
            970000,
            975000,
            980000,
            985000,
            988000,
            990000,
            991000,
            992000,
            993000,
            100000000,
        )
        val valueD = doubleArrayOf(
            1.0,
            0.9,
            0.7,
            0.55,
            0.4,
            0.3,
            0.2,
            0.15,
            0.1,
            0.05,
            0.02,
            0.01,
            0.005,
            0.002,
            0.001,
            0.0005,
            0.0002,
            0.0001,
            0.00005,
            0.0,
        )

        //福利金
        var valueIndex = if (point > pointL.last()) pointL.lastIndex else 0
        // Zero or negative points skip the search and keep index 0, which gives 1.0. Points above
        // 100000000 match no ceiling and keep the last index, which gives 0.0.
        if (point > 0) {
            for (i in 0 until pointL.size) {
                if (point <= pointL[i]) {
                    // Example: 900000 first fits under 920000 at index 4, so index 3 gives 0.55.
                    valueIndex = i - 1
                    break
                }
            }
        }
        var welf = valueD[valueIndex]
        // Type 1 doubles the amount, so 900000 gives 1.1; any other type leaves it unchanged.
        if (type == 1) {
            welf *= 2
        }
        return welf
    }
    fun getCurrentTimes(point: Long = PointInfoHelper.getPointInfo().point): Double {
        val pointL = longArrayOf(
            0,
            800000,
            830000,
            850000,
            870000,
            890000,
            900000,
            910000,
            915000,
            920000,
            925000,
            930000,
            933000,
            936000,
            939000,
            941000,
            943000,
            945000,
            946000,
            100000000,
        )

        val valueD = doubleArrayOf(
            1.0,
            0.8,
            0.6,
            0.45,
            0.3,
            0.2,
            0.15,
            0.1,
            0.07,
            0.04,
            0.025,
            0.015,
            0.01,
            0.005,
            0.002,
            0.001,
            0.0005,
            0.0003,
            0.0001,
            0.0
        )

        var multiple: Double?

        //倍数索引
        var valueIndex = if (point > pointL.last()) pointL.lastIndex else 0

        // This is the same search as in welf, with the positive check inside the loop: 920000
        // stops at index 9 and returns 0.07.
        for (i in pointL.indices) {
            if (point > 0) {
                if (point <= pointL[i]) {
                    valueIndex = i - 1
                    break
                }
            }
        }

        //目前倍数
        multiple = valueD[valueIndex]
        return multiple
    }

    /**
     * @param pointVideo 是否是激励视频
     * @return 返回过滤后点数，非展示钱
     */
    fun filterPoint(pointIn: Int, point: Int = PointInfoHelper.getPointInfo().point.toInt(), pointVideo: Int = 0): Int {
        if (pointIn == 0) {
            return 0
        }
        val multiple = getCurrentTimes(point.toLong())
        // toInt truncates toward zero: 1000 at the 0.07 rate gives 70, while 10 gives 0.7 and
        // becomes 0.
        val showPoint = (pointIn.toDouble() * multiple).toInt()
        // A result of 0 or less, including one from a negative input, is raised to 1, or to 2 for
        // video rewards.
        if (showPoint <= 0) {
            return if (pointVideo == 1) {
                2
            } else 1

        }
        return if (pointVideo == 1) {
            showPoint * 2
        } else {
            showPoint
        }
    }

    /**
     * 点数转钱 1w 为单位
     */
    fun pointToMoney(pointIn: Int): String {
        val pointB = BigDecimal(pointIn)
        // The amount is rounded half up to two decimals: 12345 gives 1.23 and 15000 gives 1.50.
        val moneyB = pointB.divide(BigDecimal(10000), 2, RoundingMode.HALF_UP)
        var moneyS: String
        val moneyIB = BigDecimal(moneyB.toInt())
        moneyS = if (moneyIB.compareTo(moneyB) == 0) {
            moneyB.toInt().toString()
        } else {
            moneyB.toDouble().toString()
        }
        return moneyS
    }
}
