/*
 * Shows each hot word prefixed by its one-based rank in the list.
 */
package unnamed

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cssf.luckcallshow.R
import com.jallenia.base.data.bean.VideoHotWordBean

/**
 * 搜索页热搜词：序号与热词
 */
class HotWordAdapter(data: ArrayList<VideoHotWordBean>) :
    BaseQuickAdapter<VideoHotWordBean, BaseViewHolder>(R.layout.item_hot_word, data) {
    override fun convert(holder: BaseViewHolder, item: VideoHotWordBean) {
        // Layout position 0 gives rank 1, so the first word reads "1  " followed by the word.
        holder.setText(R.id.tv_hot_word, "${holder.layoutPosition + 1}  ${item.hotWord}")
    }
}
