package unnamed

/**
 * 七日签到中的一天：第 day 天，date 为当天 0 点的毫秒值，count 为当天已领取次数，amount 为当天累计金额
 */
data class SignInDay(
    val day: Int,
    val date: Long,
    var isSigned: Boolean,
    var count: Int,
    var amount: Double = 0.0,
)
