/*
 * Shows a guide tip passed in the intent's "tip" extra, coloring part of it with the theme's
 * primary color, and returns on the back button.
 */
package com.jallenia.callshow.ui.func.ui

import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import com.cssf.luckcallshow.R
import com.jallenia.base.base.AdBaseActivity
import com.jallenia.base.base.BaseViewModel
import unnamed.ActivityPermissionGuideBinding

class PermissionGuideActivity : AdBaseActivity<BaseViewModel<*>, ActivityPermissionGuideBinding>() {
    private lateinit var tip: String

    override fun getLayoutId(): Int {
        return R.layout.activity_permission_guide
    }

    override fun initDataObserver() {
    }

    override fun initVar() {
        tip = intent.getStringExtra("tip") ?: ""
    }

    override fun initView() {
        // 创建SpannableString对象
        val spannableString = SpannableString(tip)

        // 创建ForegroundColorSpan对象来设置颜色
        val color = resources.getColor(com.jallenia.base.R.color.colorPrimary)
        // The span runs from index 2 to five characters before the end, so the tip needs at least
        // seven characters; e.g. a 12-character tip colors indices 2 through 6.
        val colorSpan = ForegroundColorSpan(color)

        // 将颜色应用于特定范围的文字
        spannableString.setSpan(
            colorSpan, 2, spannableString.length - 5,
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )
        // 将SpannableString设置为TextView的文本
        mDataBinding.tvTip.text = spannableString
        mDataBinding.btnBack.setOnClickListener {
            onBackPressed()
        }
    }

}
