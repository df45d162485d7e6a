/*
 * Lets the user tick past settings and delete them in one request. willDelSet is shared with the
 * adapter, which reads it on every bind. The click handler edits the set and redraws the tapped
 * cell. The delete button sends the set to delHistorySettings and closes the screen in its
 * callback.
 */
package com.jallenia.callshow.ui.tab.mine.ui

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import com.cssf.luckcallshow.R
import com.jallenia.base.base.AdBaseActivity
import com.jallenia.base.data.bean.VideoBean
import com.jallenia.callshow.ui.tab.mine.adapter.MineVideoAdapter
import unnamed.ActivityRemoveSettingsBinding
import unnamed.MineViewModel

/**
 * 删除历史设置：勾选后删除
 */
class RemoveSettingsActivity : AdBaseActivity<MineViewModel, ActivityRemoveSettingsBinding>() {
    private val willDelSet = HashSet<VideoBean>()
    private val adapter = MineVideoAdapter(willDelSet)

    override fun getLayoutId(): Int = R.layout.activity_remove_settings

    override fun initView() {
        findViewById<TextView>(R.id.tv_title).text = "删除历史设置"
        findViewById<View>(R.id.iv_back).setOnClickListener { finish() }
        mDataBinding.rvRemove.layoutManager = GridLayoutManager(this, 3)
        mDataBinding.rvRemove.adapter = adapter
        adapter.setOnItemClickListener { _, _, position ->
            val video = adapter.data[position]
            // remove returns false when the video was not ticked, so one call both tests and
            // unticks. For example, tapping the same cell twice adds the video and then removes
            // it.
            if (!willDelSet.remove(video)) willDelSet.add(video)
            adapter.notifyItemChanged(position)
            // The label shows the size of the set after each tap, for example 2 after ticking two
            // videos.
            mDataBinding.tvDelete.text = "删除(${willDelSet.size})"
        }
        mDataBinding.tvDelete.setOnClickListener {
            // With nothing ticked, the button does nothing.
            if (willDelSet.isNotEmpty()) mViewModel.delHistorySettings(willDelSet) { finish() }
        }
    }

    override fun initDataObserver() {
        mViewModel.historySettings.observe(this) { adapter.setList(it) }
    }

    override fun loadData() {
        mViewModel.loadHistorySettings()
    }
}
