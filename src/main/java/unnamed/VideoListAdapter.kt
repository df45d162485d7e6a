package unnamed

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cssf.luckcallshow.R
import com.jallenia.base.data.bean.VideoBean
import com.jallenia.base.util.CommonUtil

/**
 * 今日最热列表：封面、排名、标题与今日播放
 */
class VideoListAdapter(data: ArrayList<VideoBean>) :
    BaseQuickAdapter<VideoBean, BaseViewHolder>(R.layout.item_video_list, data) {
    override fun convert(holder: BaseViewHolder, item: VideoBean) {
        Glide.with(context).load(item.coverImgUrl).into(holder.getView<ImageView>(R.id.iv_cover))
        holder.setText(R.id.tv_ranking, "No." + item.heatValueRanking)
            .setText(R.id.tv_title, item.title)
            .setText(R.id.tv_play_count, "今日播放" + CommonUtil.getUnitNum(item.heatValue))
    }
}
