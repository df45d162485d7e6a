package unnamed

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jallenia.sign_utils.R

/**
 * 红包领取记录：图标、标题、时间与金额
 */
class RewardAdapter(data: MutableList<RewardRecord>) :
    BaseQuickAdapter<RewardRecord, BaseViewHolder>(R.layout.item_reward, data) {
    override fun convert(holder: BaseViewHolder, item: RewardRecord) {
        holder.setImageResource(R.id.iv_icon, item.iconRes)
            .setText(R.id.tv_title, item.title)
            .setText(R.id.tv_time, item.time)
            .setText(R.id.tv_amount, "+" + SignInRewardCalendar.formatNumber(item.amount) + "元")
    }
}
