package com.jallenia.base.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 记录设置信息
 */
@Parcelize
data class CurrentSettings(
    /**
     * 视频标题
     */
    val title: String,

    /**
     * 视频封面地址
     */
    val coverImgUrl: String,

    /**
     * path
     */
    val filePath: String,

    /**
     * 壁纸类型
     */
    val settingsType: Int,
    /**
     * 视频ID
     */
    val videoId:String = "",
) : Parcelable
