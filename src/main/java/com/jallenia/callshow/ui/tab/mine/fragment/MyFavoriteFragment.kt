package com.jallenia.callshow.ui.tab.mine.fragment

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.cssf.luckcallshow.R
import com.jallenia.base.base.BaseFragment
import com.jallenia.callshow.ui.tab.mine.adapter.MineVideoAdapter
import unnamed.FragmentMyFavoriteBinding
import unnamed.MineViewModel

/**
 * 我的喜欢：点赞过的视频，分页加载
 */
class MyFavoriteFragment : BaseFragment<MineViewModel, FragmentMyFavoriteBinding>() {
    private val adapter = MineVideoAdapter()
    private var page = 1

    override fun getLayoutId(): Int = R.layout.fragment_my_favorite

    override fun initView() {
        mDataBinding.rvLike.layoutManager = GridLayoutManager(requireContext(), 3)
        mDataBinding.rvLike.adapter = adapter
        adapter.loadMoreModule.setOnLoadMoreListener { mViewModel.loadMyLikeVideo(++page) }
    }

    override fun initDataObserver() {
        mViewModel.myLikeVideos.observe(viewLifecycleOwner) { videos ->
            if (page == 1) adapter.setList(videos) else adapter.addData(videos)
            if (videos.isEmpty()) adapter.loadMoreModule.loadMoreEnd(true) else adapter.loadMoreModule.loadMoreComplete()
            mDataBinding.tvEmpty.visibility = if (adapter.data.isEmpty()) View.VISIBLE else View.GONE
        }
    }

    override fun loadData() {
        page = 1
        mViewModel.loadMyLikeVideo(page)
    }
}
