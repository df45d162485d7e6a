package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jallenia.sign_utils.R

/**
 * 提现播报：列表循环（条目数取最大值，按位置取余），挂到 RecyclerView 后每 3 秒滚到下一条
 */
class WithdrawNoticeAdapter(private val context: Context, private val list: List<WithdrawNotice>) :
    RecyclerView.Adapter<WithdrawNoticeAdapter.ViewHolder>() {

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val ivAvatar: ImageView = view.findViewById(R.id.iv_avatar)
        val tvText: TextView = view.findViewById(R.id.tv_text)
        val tvAgo: TextView = view.findViewById(R.id.tv_ago)
    }

    private var recyclerView: RecyclerView? = null

    private val tick = object : Runnable {
        override fun run() {
            val rv = recyclerView ?: return
            val first = (rv.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
            rv.smoothScrollToPosition(first + 1)
            rv.postDelayed(this, 3000L)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_withdraw_notice, parent, false))

    override fun getItemCount(): Int = if (list.isEmpty()) 0 else Int.MAX_VALUE

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val notice = list[position % list.size]
        holder.ivAvatar.setImageResource(notice.iconRes)
        holder.tvText.text = notice.text
        holder.tvAgo.text = notice.ago
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = recyclerView
        recyclerView.postDelayed(tick, 3000L)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        recyclerView.removeCallbacks(tick)
        this.recyclerView = null
    }
}
