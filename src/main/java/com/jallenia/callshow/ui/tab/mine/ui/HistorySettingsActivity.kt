/*
 * Shows past call-show and wallpaper settings in a three-column grid and links to
 * RemoveSettingsActivity for deletion. The list loads in onResume rather than once, so returning
 * from the delete screen shows the reduced list.
 */
package com.jallenia.callshow.ui.tab.mine.ui

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import com.cssf.luckcallshow.R
import com.jallenia.base.base.AdBaseActivity
import com.jallenia.callshow.ui.tab.mine.adapter.MineVideoAdapter
import unnamed.ActivityHistorySettingsBinding
import unnamed.MineViewModel

/**
 * 历史设置：设置过的来电秀与壁纸，“管理”进入删除
 */
class HistorySettingsActivity : AdBaseActivity<MineViewModel, ActivityHistorySettingsBinding>() {
    /**
     * No selection set is passed, so the cells show no checkbox.
     */
    private val adapter = MineVideoAdapter()

    override fun getLayoutId(): Int = R.layout.activity_history_settings

    override fun initView() {
        findViewById<TextView>(R.id.tv_title).text = "历史设置"
        findViewById<View>(R.id.iv_back).setOnClickListener { finish() }
        findViewById<TextView>(R.id.tv_right).apply {
            text = "管理"
            setOnClickListener { startActivity(Intent(this@HistorySettingsActivity, RemoveSettingsActivity::class.java)) }
        }
        mDataBinding.rvHistory.layoutManager = GridLayoutManager(this, 3)
        mDataBinding.rvHistory.adapter = adapter
    }

    override fun initDataObserver() {
        mViewModel.historySettings.observe(this) {
            adapter.setList(it)
            // Each emission replaces the whole list, and the empty label shows only when that list
            // has no items.
            mDataBinding.tvEmpty.visibility = if (adapter.data.isEmpty()) View.VISIBLE else View.GONE
        }
    }

    override fun onResume() {
        super.onResume()
        // 从删除页回来时重新加载
        mViewModel.loadHistorySettings()
    }
}
