/*
 * Hosts the recommended video feed in flContent and opens SearchActivity from the search field.
 */
package com.jallenia.callshow.ui.tab.home.ui

import android.content.Intent
import com.cssf.luckcallshow.R
import com.jallenia.base.base.BaseFragment
import com.jallenia.base.base.BaseViewModel
import unnamed.FragmentHomeBinding

/**
 * 首页 tab：推荐视频流，右上角进入搜索
 */
class HomeFragment : BaseFragment<BaseViewModel<*>, FragmentHomeBinding>() {

    override fun getLayoutId(): Int = R.layout.fragment_home

    override fun initDataObserver() {
    }

    override fun initView() {
        // The lookup stops a second RecommendVideoFragment being stacked in the container when
        // initView runs while the child fragment manager already holds one, for example after
        // state restore.
        if (childFragmentManager.findFragmentById(mDataBinding.flContent.id) == null) {
            childFragmentManager.beginTransaction().add(mDataBinding.flContent.id, RecommendVideoFragment()).commit()
        }
        mDataBinding.tvSearch.setOnClickListener {
            startActivity(Intent(requireContext(), SearchActivity::class.java))
        }
    }
}
