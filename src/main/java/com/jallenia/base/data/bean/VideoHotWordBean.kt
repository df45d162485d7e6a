package com.jallenia.base.data.bean

import unnamed.JsonName

/**
* @Description 视频热搜词
*
*/
data class VideoHotWordBean(
    @JsonName("w")
    val hotWord: String
)
