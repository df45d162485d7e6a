/*
 * Shows the rule drawable through the scroll_item layout: getLayoutId names the layout, and
 * initView sets rp_rule on its ivContent image.
 */
package com.jallenia.sign_utils.activity

import com.jallenia.base.base.AdBaseActivity
import com.jallenia.base.base.BaseViewModel
import com.jallenia.sign_utils.R
import unnamed.ScrollItemBinding

/**
 * 签到红包活动规则：可滚动的规则图
 */
class RedPacketRuleActivity : AdBaseActivity<BaseViewModel<*>, ScrollItemBinding>() {

    override fun getLayoutId(): Int = R.layout.scroll_item

    override fun initView() {
        mDataBinding.ivContent.setImageResource(R.drawable.rp_rule)
    }

    override fun initDataObserver() {}
}
