/*
 * Binds a VideoBean's cover and title into a grid cell. When a selection set is supplied, it also
 * shows a checkbox that reflects whether the item is in that set. The adapter only reads the set;
 * the owner changes it and calls notifyItemChanged. LoadMoreModule supplies the loadMoreModule
 * used for paging.
 */
package com.jallenia.callshow.ui.tab.mine.adapter

import android.widget.CheckBox
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cssf.luckcallshow.R
import com.jallenia.base.data.bean.VideoBean

/**
 * 视频封面列表（我的喜欢、历史设置）；selected 不为 null 时显示勾选框，勾选的视频在 selected 中
 */
class MineVideoAdapter(private val selected: Set<VideoBean>? = null) :
    BaseQuickAdapter<VideoBean, BaseViewHolder>(R.layout.item_mine_video), LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: VideoBean) {
        Glide.with(holder.itemView).load(item.coverImgUrl).into(holder.getView<ImageView>(R.id.iv_cover))
        holder.setText(R.id.tv_title, item.title)
            .setGone(R.id.cb_select, selected == null)
        // Checked state is set on every bind because recycled cells would otherwise keep the
        // previous item's state. With no set, it is always false.
        holder.getView<CheckBox>(R.id.cb_select).isChecked = selected?.contains(item) == true
    }
}
