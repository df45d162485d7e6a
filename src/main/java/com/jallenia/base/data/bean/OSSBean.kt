package com.jallenia.base.data.bean

/**
 * 上传头像用的 OSS 临时凭证
 */
data class OSSBean(
    val cname: String? = null,
    val accessKeyId: String? = null,
    val accessKeySecret: String? = null,
    val securityToken: String? = null,
)
