package com.jallenia.base.data.bean

/**
 * 登录返回的用户信息，gender 1 为男；token 随之后的请求发送
 */
data class UserBean(
    val headimgurl: String = "",
    val nickname: String = "",
    val mobile: String = "",
    val inviteCode: String = "",
    val birthday: String = "",
    val gender: Int = 0,
    val descr: String = "",
    val token: String = "",
)
