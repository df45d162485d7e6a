/*
 * Sends the trimmed feedback text and contact through FeedbackViewModel.submitInfo. When
 * submitSuccess emits, it thanks the user and closes the screen.
 */
package com.jallenia.callshow.ui.tab.mine.ui

import android.view.View
import android.widget.TextView
import com.cssf.luckcallshow.R
import com.jallenia.base.base.AdBaseActivity
import unnamed.ActivityFeedbackBinding
import unnamed.FeedbackViewModel
import unnamed.ToastUtil

/**
 * 意见反馈：反馈内容与联系方式
 */
class FeedbackActivity : AdBaseActivity<FeedbackViewModel, ActivityFeedbackBinding>() {

    override fun getLayoutId(): Int = R.layout.activity_feedback

    override fun initView() {
        findViewById<TextView>(R.id.tv_title).text = "意见反馈"
        findViewById<View>(R.id.iv_back).setOnClickListener { finish() }
        mDataBinding.tvSubmit.setOnClickListener {
            mViewModel.submitInfo(mDataBinding.etDesc.text.toString().trim(), mDataBinding.etContact.text.toString().trim())
        }
    }

    override fun initDataObserver() {
        // Every emission counts as success; the emitted value itself is not read.
        mViewModel.submitSuccess.observe(this) {
            ToastUtil.show("提交成功，感谢您的反馈")
            finish()
        }
    }
}
