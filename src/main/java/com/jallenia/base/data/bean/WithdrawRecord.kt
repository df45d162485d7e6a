/*
 * Mutable WithdrawRecord state: a flag plus a code list that starts empty, not null.
 */
package com.jallenia.base.data.bean

/**
*@Description 提币记录
 * isReceivePoint是否领取积分
*/
class WithdrawRecord {
    var isReceivePoint: Boolean = false
    var uniqueCodeList: ArrayList<String> = ArrayList()
}
