/*
 * Shows each active CurrentSettings entry as a cover image and title. Taps on tv_remove are not
 * handled here; they are reported through the adapter's child-click listener, which the owning
 * screen sets.
 */
package com.jallenia.callshow.ui.tab.mine.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cssf.luckcallshow.R
import com.jallenia.base.data.model.CurrentSettings

/**
 * 当前生效的来电秀与壁纸，每项带“关闭”按钮
 */
class CurrentSettingAdapter : BaseQuickAdapter<CurrentSettings, BaseViewHolder>(R.layout.item_current_setting) {
    init {
        // Registering the id is what makes BaseQuickAdapter deliver tv_remove taps to
        // setOnItemChildClickListener.
        addChildClickViewIds(R.id.tv_remove)
    }

    override fun convert(holder: BaseViewHolder, item: CurrentSettings) {
        Glide.with(holder.itemView).load(item.coverImgUrl).into(holder.getView<ImageView>(R.id.iv_cover))
        holder.setText(R.id.tv_title, item.title)
    }
}
