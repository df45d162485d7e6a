/*
 * Reads the point balance stored as a Long under KEY_POINT and wraps it in PointInfo; this file
 * never writes it.
 */
package com.jallenia.base.manager

import com.jallenia.base.util.MMKVUtil

/**
 * 积分信息：point 为当前积分（金币）余额，存于 MMKV 的 KEY_POINT 下，未存时为 0
 */
object PointInfoHelper {
    const val KEY_POINT = "KEY_POINT_INFO_POINT"

    fun getPointInfo(): PointInfo = PointInfo(MMKVUtil.get(KEY_POINT, 0L) as Long)
}

data class PointInfo(val point: Long)
