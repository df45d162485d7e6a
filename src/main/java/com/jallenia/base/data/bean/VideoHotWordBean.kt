package com.jallenia.base.data.bean

import com.google.gson.annotations.SerializedName

/**
* @Description 视频热搜词
*
*/
data class VideoHotWordBean(
    @SerializedName("w")
    val hotWord: String
)
