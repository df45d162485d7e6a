/*
 * Shows the user's liked videos in a three-column grid with paging. page is the shared cursor:
 * loadData resets it to 1, load-more increments it before requesting, and the observer reads it to
 * decide between replacing and appending. Tapping a video opens TikTokActivity with the loaded
 * list, the start index and the current page. A LikeUpdateEvent restarts from page 1.
 */
package com.jallenia.callshow.ui.tab.mine.fragment

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.cssf.luckcallshow.R
import com.jallenia.base.base.BaseFragment
import com.jallenia.callshow.ui.tab.mine.adapter.MineVideoAdapter
import com.jallenia.callshow.ui.video.ui.TikTokActivity
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.FragmentMyFavoriteBinding
import unnamed.LikeUpdateEvent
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
        // The pre-increment means the requested page is the new value. For example, page 1 becomes
        // 2 and page 2 is fetched.
        adapter.loadMoreModule.setOnLoadMoreListener { mViewModel.loadMyLikeVideo(++page) }
        // 从点开的视频起上下翻看，翻完已加载的页后从下一页接着取
        adapter.setOnItemClickListener { _, _, position ->
            val intent = Intent(requireContext(), TikTokActivity::class.java)
            intent.putExtra("businessType", 5)
            intent.putExtra("videoIndex", position)
            intent.putExtra("currentPage", page)
            intent.putParcelableArrayListExtra("videoList", ArrayList(adapter.data))
            startActivity(intent)
        }
    }

    override fun regEvent(): Boolean = true

    // 视频页点赞或取消点赞后重新加载
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLikeUpdate(event: LikeUpdateEvent) {
        loadData()
    }

    override fun initDataObserver() {
        mViewModel.myLikeVideos.observe(viewLifecycleOwner) { videos ->
            if (page == 1) adapter.setList(videos) else adapter.addData(videos)
            // An empty page ends paging, and loadMoreEnd(true) hides the footer. Any non-empty
            // page allows another load-more.
            if (videos.isEmpty()) adapter.loadMoreModule.loadMoreEnd(true) else adapter.loadMoreModule.loadMoreComplete()
            mDataBinding.tvEmpty.visibility = if (adapter.data.isEmpty()) View.VISIBLE else View.GONE
        }
    }

    override fun loadData() {
        page = 1
        mViewModel.loadMyLikeVideo(page)
    }
}
