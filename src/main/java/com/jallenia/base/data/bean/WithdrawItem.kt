package com.jallenia.base.data.bean

/**
*@Description 提币
*/
data class WithdrawItem(
    val point: Int,
    val access: Int,
    val money: String,
    val uniqueCode: String)
