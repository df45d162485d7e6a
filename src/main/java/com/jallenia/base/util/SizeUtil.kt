/*
 * Converts dp to pixels with display density, rounding half up: 10dp at density 2.75 gives 27.5 +
 * 0.5 = 28.
 */
package com.jallenia.base.util

object SizeUtil {
    fun dp2px(dp: Float): Int = (dp * Utils.getApp().resources.displayMetrics.density + 0.5f).toInt()
}
