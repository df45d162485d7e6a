/*
 * Hosts two tabs. Clicking tvTabHome or tvTabMine calls selectTab with index 0 or 1. selectTab
 * marks and colors the matching tab and swaps in the fragment at that index; tab 0 is selected
 * when the view is first set up.
 */
package com.jallenia.callshow.ui.main

import android.graphics.Color
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.cssf.luckcallshow.R
import com.jallenia.base.base.AdBaseActivity
import com.jallenia.base.base.BaseViewModel
import com.jallenia.callshow.ui.tab.home.ui.HomeFragment
import com.jallenia.callshow.ui.tab.mine.fragment.MineFragment
import unnamed.ActivityMainBinding

/**
 * 首页：底部“首页”“我的”两个 tab，页面放在 fl_container 中
 */
class MainActivity : AdBaseActivity<BaseViewModel<*>, ActivityMainBinding>() {
    // 各 tab 的页面
    private val tabFragments: Array<Fragment> = arrayOf(HomeFragment(), MineFragment())

    override fun getLayoutId(): Int = R.layout.activity_main

    override fun initDataObserver() {
    }

    override fun initView() {
        mDataBinding.tvTabHome.setOnClickListener { selectTab(0) }
        mDataBinding.tvTabMine.setOnClickListener { selectTab(1) }
        selectTab(0)
    }

    private fun selectTab(index: Int) {
        // The order of this list must match tabFragments: index 0 is HomeFragment and index 1 is
        // MineFragment.
        listOf(mDataBinding.tvTabHome, mDataBinding.tvTabMine).forEachIndexed { i, tab ->
            tab.isSelected = i == index
            tab.setTextColor(if (i == index) ContextCompat.getColor(this, R.color.color_FF3966) else Color.GRAY)
        }
        // replace removes whatever is in flContainer and adds the chosen fragment, reusing the
        // same instances on each switch. A tab selected again therefore rebuilds its view. commit
        // is asynchronous, so the swap happens on a later main-loop pass.
        supportFragmentManager.beginTransaction().replace(mDataBinding.flContainer.id, tabFragments[index]).commit()
    }
}
