package unnamed

/**
 * 提现播报的一条：头像、文字与多久之前
 */
data class WithdrawNotice(val iconRes: Int, val text: String, val ago: String)
