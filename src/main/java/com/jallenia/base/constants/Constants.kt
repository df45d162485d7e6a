/*
 * Holds constant values shared by the base layer.
 */
package com.jallenia.base.constants

object Constants {
    //插屏广告间隔(秒)，依次递增，超出后沿用最后一个
    val AD_FULL_INTERVAL = intArrayOf(30, 60, 90)
}
