/*
 * One-tap login screen. Tapping tvOneKey asks OneKeyLogin for an access token and passes it to
 * loginOneKey, or shows a failure toast when the token is null. tvOther opens LoginMobileActivity.
 * The screen finishes when loginSuccess emits, and also on resume once the stored user has a
 * mobile number.
 */
package com.jallenia.callshow.ui.login

import android.content.Intent
import android.view.View
import android.widget.TextView
import com.cssf.luckcallshow.R
import com.jallenia.base.base.AdBaseActivity
import com.jallenia.base.manager.LoginManager
import unnamed.ActivityLoginOneKeyBinding
import unnamed.MineViewModel
import unnamed.OneKeyLogin
import unnamed.ToastUtil

/**
 * 本机号码一键登录，也可转到手机号验证码登录
 */
class LoginOneKeyActivity : AdBaseActivity<MineViewModel, ActivityLoginOneKeyBinding>() {

    override fun getLayoutId(): Int = R.layout.activity_login_one_key

    override fun initView() {
        findViewById<TextView>(R.id.tv_title).text = "登录"
        findViewById<View>(R.id.iv_back).setOnClickListener { finish() }
        mDataBinding.tvOneKey.setOnClickListener {
            OneKeyLogin.getLoginToken(this) { accessToken ->
                if (accessToken != null) {
                    // The token goes straight to the ViewModel; this screen keeps no copy.
                    mViewModel.loginOneKey(accessToken)
                } else {
                    ToastUtil.show("一键登录失败，请使用其他手机号登录")
                }
            }
        }
        mDataBinding.tvOther.setOnClickListener {
            startActivity(Intent(this, LoginMobileActivity::class.java))
        }
    }

    override fun initDataObserver() {
        // Any emitted value counts as success; its content is not checked.
        mViewModel.loginSuccess.observe(this) {
            ToastUtil.show("登录成功")
            finish()
        }
    }

    override fun onResume() {
        super.onResume()
        // 用其他手机号登录成功后回到这里，一并关闭
        if (LoginManager.isBindMobile()) finish()
    }
}
