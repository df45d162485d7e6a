package unnamed

/**
 * 奖励记录：图标、标题、时间与金额
 */
data class RewardRecord(
    val iconRes: Int,
    val title: String,
    val time: String,
    val amount: Double,
)
