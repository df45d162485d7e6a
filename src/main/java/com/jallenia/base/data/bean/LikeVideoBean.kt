package com.jallenia.base.data.bean

/**
 * 点赞/取消点赞后的状态与点赞数
 */
data class LikeVideoBean(
    val isLike: Boolean = false,
    val likeNum: Int = 0,
)
