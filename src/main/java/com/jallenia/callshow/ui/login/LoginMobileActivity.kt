/*
 * Screen for logging in with a mobile number and SMS code. The send button checks for an
 * 11-character number before asking the ViewModel for a code, and the login button also requires a
 * non-empty code. A toast reports whether the code was sent, and the screen finishes when
 * loginResult emits true.
 */
package com.jallenia.callshow.ui.login

import android.view.View
import android.widget.TextView
import com.cssf.luckcallshow.R
import com.jallenia.base.base.AdBaseActivity
import unnamed.ActivityLoginMobileBinding
import unnamed.LoginMobileViewModel
import unnamed.ToastUtil

/**
 * 手机号验证码登录
 */
class LoginMobileActivity : AdBaseActivity<LoginMobileViewModel, ActivityLoginMobileBinding>() {

    override fun getLayoutId(): Int = R.layout.activity_login_mobile

    override fun initView() {
        findViewById<TextView>(R.id.tv_title).text = "手机号登录"
        findViewById<View>(R.id.iv_back).setOnClickListener { finish() }
        mDataBinding.tvSendCode.setOnClickListener {
            val mobile = mDataBinding.etMobile.text.toString().trim()
            // Only the length is checked, after trimming the ends; a number containing spaces or
            // letters passes if it has 11 characters.
            if (mobile.length != 11) {
                ToastUtil.show("请输入正确的手机号")
            } else {
                mViewModel.sendMobileCode(mobile)
            }
        }
        mDataBinding.tvLogin.setOnClickListener {
            val mobile = mDataBinding.etMobile.text.toString().trim()
            val code = mDataBinding.etCode.text.toString().trim()
            // Either failure shows the same toast, so the user is not told which field is wrong.
            if (mobile.length != 11 || code.isEmpty()) {
                ToastUtil.show("请输入手机号和验证码")
            } else {
                mViewModel.loginByMobile(mobile, code)
            }
        }
    }

    override fun initDataObserver() {
        mViewModel.sendCodeResult.observe(this) {
            ToastUtil.show(if (it) "验证码已发送" else "验证码发送失败")
        }
        mViewModel.loginResult.observe(this) {
            // A false loginResult leaves the screen open with no toast from this observer.
            if (it) {
                ToastUtil.show("登录成功")
                finish()
            }
        }
    }
}
