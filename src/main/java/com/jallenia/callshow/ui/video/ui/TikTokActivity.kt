/*
 * Plays a list of videos in a fragment, and the businessType Intent extra decides where the list
 * comes from. initVar reads the Intent, initView adds the fragment and the back button, and
 * loadData either asks the view model to fetch videos or pushes the Intent's list into
 * videosLiveData. The observer passes each emitted list to the fragment, and the fragment's
 * load-more callback calls loadData again. For types 4 and 5, a videoIndex other than -1 means the
 * first list comes from the Intent; after that one use the observer sets it to -1.
 */
package com.jallenia.callshow.ui.video.ui

import android.app.Activity
import android.view.View
import com.cssf.luckcallshow.R
import com.jallenia.base.base.AdBaseActivity
import com.jallenia.base.data.bean.VideoBean
import com.jallenia.base.util.MMKVUtil
import com.jallenia.base.util.Utils
import com.gyf.immersionbar.ImmersionBar
import com.umeng.analytics.MobclickAgent
import com.umeng.umcrash.UMCrash
import unnamed.ActivityTikTokBinding
import unnamed.TikTokViewModel

class TikTokActivity :
    AdBaseActivity<TikTokViewModel, ActivityTikTokBinding>() {

    private lateinit var tikTokFragment: TikTokFragment
    private lateinit var keyword: String
    /**
     * Position to open at in the Intent's list; for types 4 and 5, -1 means fetch from the view
     * model instead.
     */
    private var videoIndex = 0
    private lateinit var videoList: List<VideoBean>
    private lateinit var categoryId: String // 接收 categoryId 参数

    private var businessType: Int = 2 // 业务类型：1、2-关键词搜索，4-分类，5-喜欢

    // 当前页
    private var currentPage = 1

    override fun getLayoutId() = R.layout.activity_tik_tok


    /**
     * The observer calls the lateinit fragment, so addTikTokFragment must have run before
     * videosLiveData first emits, or an exception is thrown.
     */
    override fun initDataObserver() {
        // 监听视频列表数据
        mViewModel.videosLiveData.observe(this) { videos ->
            when (businessType) {
                // Search results, including those from load-more, are passed whole to setVideos on
                // every emission.
                1, 2 ->
                    tikTokFragment.setVideos(videos, false)

                3, 6 ->
                    tikTokFragment.appendVideosAndSeek(videos, videoIndex)

                4 ->
                    if (videoIndex == -1)
                        tikTokFragment.setVideos(videos, false)
                    else {
                        tikTokFragment.appendVideosAndSeek(videos, videoIndex)
                        // After this reset, the next list, fetched by load-more, goes through
                        // setVideos instead of seeking again; e.g. opened at index 7, the first
                        // list seeks to 7 and the next is set with setVideos.
                        videoIndex = -1
                    }

                5 ->
                    if (videoIndex == -1)
                        tikTokFragment.setVideos(videos, false)
                    else {
                        tikTokFragment.appendVideosAndSeek(videos, videoIndex)
                        videoIndex = -1
                    }
            }
        }
    }

    override fun initVar() {
        // 从Intent获取参数
        businessType = intent.getIntExtra("businessType", businessType)
        keyword = intent.getStringExtra("keyword") ?: ""
        categoryId = intent.getStringExtra("categoryId") ?: ""
        currentPage = intent.getIntExtra("currentPage", currentPage)
        videoIndex = intent.getIntExtra("videoIndex", 0)
        videoList =
            intent.getParcelableArrayListExtra<VideoBean>("videoList") ?: arrayListOf<VideoBean>()

        MMKVUtil.save("WallpaperSettingsEvent", false)
    }

    override fun initView() {
        ImmersionBar.with(this).titleBar(mDataBinding.btnBack).init()

        // 动态添加TikTokFragment
        addTikTokFragment()


        mDataBinding.btnBack.setOnClickListener { onCloseClick(it) }

    }

    override fun loadData() {
        when (businessType) {
            1, 2 -> mViewModel.searchVideo(keyword)
            // Types 3 and 6 only show the Intent's list; onLoadMore never calls loadData for them,
            // so no further list arrives.
            3, 6 -> mViewModel.videosLiveData.value = videoList
            4 ->
                if (videoIndex == -1) {
                    mViewModel.loadClassifyVideos(categoryId)
                } else {
                    mViewModel.videosLiveData.value = videoList
                    // The Intent's currentPage goes to the view model before any later
                    // loadClassifyVideos call made by load-more.
                    mViewModel.classifyPage = currentPage
                }
            5 -> if (videoIndex == -1) {
                mViewModel.loadMyLikeVideos()
            } else {
                mViewModel.videosLiveData.value = videoList
                mViewModel.likePage = currentPage
            }
        }

    }

    // 添加TikTokFragment
    private fun addTikTokFragment() {
        val hideViewIds = arrayListOf<Int>()
        hideViewIds.add(R.id.tv_similar_video) // 相似视频
        hideViewIds.add(R.id.ll_Hottest) // 热度最高

        // 创建Fragment实例
        tikTokFragment = TikTokFragment.newInstance(
            hideViewIds = hideViewIds // 根据需要设置要隐藏的View
        )

        // 设置加载更多监听器
        tikTokFragment.setLoadMoreListener(object : TikTokFragment.LoadMoreListener {
            override fun onLoadMore() {
                // 加载更多视频
                if (businessType != 3 && businessType != 6) {
                    loadData()
                }
            }
        })

        // 添加Fragment到容器
        val transaction = supportFragmentManager.beginTransaction()
        // commitNowAllowingStateLoss attaches the fragment synchronously, so it exists when the
        // observer first runs, and it does not throw if state was already saved.
        transaction.add(com.jallenia.ad.R.id.container, tikTokFragment).commitNowAllowingStateLoss()


    }

    private fun onCloseClick(view: View) {
        MobclickAgent.onEvent(Utils.getApp(), "video_times")
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        val topActivity = Utils.getTopActivityOrApp()
        if (topActivity !is Activity) {
            return
        }
        // 显示插屏广告
        mHandler.postDelayed({
            showInterstitialAd()
        }, 200)
    }

    private fun showInterstitialAd() {
        try {
            // The top is fetched again after the delay; if it is not an AdBaseActivity the cast
            // throws, and that, like any error from startInterstitial, is only logged.
            val topActivityOrApp = Utils.getTopActivityOrApp() as AdBaseActivity<*, *>
            topActivityOrApp.startInterstitial()
        } catch (e: Throwable) {
            UMCrash.generateCustomLog(
                e,
                "TikTokActivity onDestroy, topActivityOrApp is not activity"
            )
        }
    }

}
