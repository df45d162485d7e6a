/*
 * Feeds pages of recommended videos into an embedded TikTokFragment. loadData asks for the first
 * page, and TikTokFragment's load-more callback asks for each next page. Every list the view model
 * posts is handed to setVideos.
 */
package com.jallenia.callshow.ui.tab.home.ui

import com.cssf.luckcallshow.R
import com.jallenia.base.base.BaseFragment
import com.jallenia.callshow.ui.video.ui.TikTokFragment
import unnamed.FragmentRecommendVideoBinding
import unnamed.HomeViewModel

/**
 * 推荐视频：逐页拉取推荐视频交给 TikTokFragment 播放，接近末尾时加载下一页
 */
class RecommendVideoFragment : BaseFragment<HomeViewModel, FragmentRecommendVideoBinding>() {
    private lateinit var tikTokFragment: TikTokFragment

    override fun getLayoutId(): Int = R.layout.fragment_recommend_video

    override fun initView() {
        tikTokFragment = TikTokFragment.newInstance()
        tikTokFragment.setLoadMoreListener(object : TikTokFragment.LoadMoreListener {
            override fun onLoadMore() {
                mViewModel.getRecommendVideos(false)
            }
        })
        // commitNow attaches the TikTokFragment synchronously, so it is in place before the
        // observer can call setVideos.
        childFragmentManager.beginTransaction().replace(mDataBinding.flVideo.id, tikTokFragment).commitNow()
    }

    override fun initDataObserver() {
        // tikTokFragment is lateinit and set in initView, so initView must run before this
        // observer fires.
        mViewModel.recommendVideos.observe(viewLifecycleOwner) {
            tikTokFragment.setVideos(it, false)
        }
    }

    override fun loadData() {
        mViewModel.getRecommendVideos(true)
    }
}
