package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.jallenia.sign_utils.R

/**
 * 提现播报列表
 */
class WithdrawNoticeAdapter(private val context: Context, private val list: List<WithdrawNotice>) :
    RecyclerView.Adapter<WithdrawNoticeAdapter.ViewHolder>() {

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val ivAvatar: ImageView = view.findViewById(R.id.iv_avatar)
        val tvText: TextView = view.findViewById(R.id.tv_text)
        val tvAgo: TextView = view.findViewById(R.id.tv_ago)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_withdraw_notice, parent, false))

    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val notice = list[position]
        holder.ivAvatar.setImageResource(notice.iconRes)
        holder.tvText.text = notice.text
        holder.tvAgo.text = notice.ago
    }
}
