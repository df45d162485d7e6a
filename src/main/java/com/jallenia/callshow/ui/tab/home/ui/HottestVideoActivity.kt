/*
 * Lists today's most popular videos. loadData asks HomeViewModel for the ranking. The observer
 * feeds each posted list into the VideoListAdapter that initView creates. A tap on a row opens
 * TikTokActivity with the whole list and the tapped position. initView must have created the
 * adapter before the first ranking arrives. The title text depends on which app package is
 * running.
 */
package com.jallenia.callshow.ui.tab.home.ui

import android.content.Intent
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.cssf.luckcallshow.R
import com.jallenia.base.base.AdBaseActivity
import com.jallenia.base.data.bean.VideoBean
import com.jallenia.base.util.Utils
import com.jallenia.base.util.ViewUtil
import com.jallenia.callshow.ui.video.ui.TikTokActivity
import com.jallenia.callshow.util.PackageUtil
import com.gyf.immersionbar.ImmersionBar
import com.umeng.analytics.MobclickAgent
import unnamed.ActivityHottestVideoBinding
import unnamed.HomeViewModel
import unnamed.VideoListAdapter

class HottestVideoActivity : AdBaseActivity<HomeViewModel, ActivityHottestVideoBinding>() {
    private lateinit var adapter: VideoListAdapter
    override fun getLayoutId(): Int = R.layout.activity_hottest_video

    override fun initVar() {
        // Records an analytics event for opening this page.
        MobclickAgent.onEvent(Utils.getApp(), "page_hotlist")
    }

    override fun loadData() {
        mViewModel.getTodayVideoRanking()
    }

    override fun initDataObserver() {
        mViewModel.todayRanking.observe(this) {
            // Replaces the whole adapter list on every update rather than appending.
            adapter.setList(it)
        }
    }

    override fun initView() {
        ImmersionBar.with(this).titleBar(mDataBinding.titleBar).init()
        // Only the build detected by PackageUtil.isHappinsscallshow shows the fixed title; every
        // other build hides the title view.
        if (PackageUtil.isHappinsscallshow()) {
            mDataBinding.titleBar.findViewById<TextView>(com.jallenia.ad.R.id.tv_title).text = "今日最热"
        } else {
            ViewUtil.hide(findViewById(com.jallenia.ad.R.id.tv_title))
        }
        adapter = VideoListAdapter(arrayListOf())
        mDataBinding.recyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        mDataBinding.recyclerView.adapter = adapter
        initListener()
    }

    private fun initListener() {
        findViewById<ImageView>(R.id.iv_back).setOnClickListener { finish() }
        adapter.setOnItemClickListener { _, _, position ->
            Intent(this, TikTokActivity::class.java).apply {
                // Business type 3 marks this list as coming from the daily ranking. videoIndex
                // tells TikTokActivity which of the passed videos to start on, e.g. tapping the
                // third row sends 2.
                putExtra("businessType", 3)
                putExtra("videoIndex", position)
                putParcelableArrayListExtra("videoList", adapter.data as ArrayList<VideoBean>)
            }.run {
                startActivity(this)
            }
        }
    }
}
