/*
 * Multi-type list item that carries a nullable VideoBean and a nullable native express ad together
 * with its item type.
 */
package com.jallenia.base.data.model

import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.jallenia.base.data.bean.VideoBean

/**
 * itemType overrides MultiItemEntity so the multi-type adapter can pick a layout for each item.
 */
data class VideoMultiItem(
    //数据
    val videoBean:VideoBean?,
    //广告
    val ad:TTNativeExpressAd?,
    //type类型
    override val itemType: Int,
) : MultiItemEntity
