/*
 * Searches videos by keyword. loadData requests the hot words, the observer shows them in a list
 * and pre-fills the input with the first one. The keyboard's search action, the search button and
 * a tap on a hot word all end in performSearch. performSearch opens TikTokActivity with business
 * type 1 and the trimmed keyword. The adapter must exist, from initView, before the hot words are
 * posted.
 */
package com.jallenia.callshow.ui.tab.home.ui

import android.content.Intent
import android.text.TextUtils
import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.LinearLayoutManager
import com.cssf.luckcallshow.R
import com.jallenia.base.base.AdBaseActivity
import com.jallenia.base.util.KeyboardUtil
import com.jallenia.base.util.SizeUtil
import com.jallenia.base.util.Utils
import com.jallenia.base.view.decoration.SpacingItemDecoration
import com.jallenia.callshow.ui.video.ui.TikTokActivity
import com.gyf.immersionbar.ImmersionBar
import com.umeng.analytics.MobclickAgent
import unnamed.ActivitySearchBinding
import unnamed.HomeViewModel
import unnamed.HotWordAdapter

class SearchActivity : AdBaseActivity<HomeViewModel, ActivitySearchBinding>() {

    private lateinit var hotSearchAdapter: HotWordAdapter

    override fun getLayoutId(): Int = R.layout.activity_search

    override fun initVar() {
        MobclickAgent.onEvent(Utils.getApp(), "page_search")
    }

    override fun loadData() {
        mViewModel.getVideoHotWords()
    }

    override fun initDataObserver() {
        mViewModel.hotWords.observe(this) {
            hotSearchAdapter.setList(it)
            // Pre-fills the input with the top hot word, e.g. for [A, B] the box shows "A". An
            // empty list leaves the input untouched.
            if (it.isNotEmpty()) {
                mDataBinding.searchInput.setText(it[0].hotWord)
            }
        }
    }

    override fun initView() {

        // Only these two package names get dark status bar text; all others use the default status
        // bar style.
        if (packageName == "com.csxc.callshow" || packageName == "com.csxm.fortunecallshow") {
            ImmersionBar.with(this)
                .titleBar(mDataBinding.titleBar)
                .statusBarDarkFont(true)
                .init()
        } else {
            ImmersionBar.with(this).titleBar(mDataBinding.titleBar).init()
        }

        hotSearchAdapter = HotWordAdapter(arrayListOf())
        mDataBinding.hotWordList.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        // Adds 12 dp of spacing between hot-word rows, converted to pixels for the current screen.
        mDataBinding.hotWordList.addItemDecoration(SpacingItemDecoration(SizeUtil.dp2px(12f), 1))
        mDataBinding.hotWordList.adapter = hotSearchAdapter
        initListener()
    }

    private fun initListener() {
        mDataBinding.backButton.setOnClickListener { finish() }
        // Only the keyboard's search action is handled and consumed, and it hides the keyboard.
        // Any other action returns false so default handling goes on.
        mDataBinding.searchInput.setOnEditorActionListener { v, actionId, event ->
            when (actionId) {
                EditorInfo.IME_ACTION_SEARCH -> {
                    performSearch()
                    KeyboardUtil.hideSoftKeyboard(v)
                    true
                }
                else -> false
            }
        }
        mDataBinding.searchButton.setOnClickListener { performSearch() }
        // Tapping a hot word overwrites whatever was typed and searches at once.
        hotSearchAdapter.setOnItemClickListener { _, _, position ->
            mDataBinding.searchInput.setText(hotSearchAdapter.data[position].hotWord)
            performSearch()
        }
    }

    private fun performSearch() {
        val searchContent = mDataBinding.searchInput.text.toString()
        // A blank or whitespace-only input starts nothing. Otherwise the trimmed text is sent,
        // e.g. "  cat " becomes the keyword "cat".
        if (TextUtils.isEmpty(searchContent.trim())) {
            return
        }
        Intent(this, TikTokActivity::class.java).apply {
            // Business type 1 marks a keyword search for TikTokActivity, as opposed to the ranking
            // list's type 3.
            putExtra("businessType", 1)
            putExtra("keyword", searchContent.trim())
        }.run {
            startActivity(this)
        }
    }
}
