/*
 * Holds the app until the user accepts the privacy agreement. It then fetches the app config,
 * applies its ad flag, and sends the user either to login or straight to MainActivity. loadData
 * chooses between asking for consent and fetching the config, and the appConfig observer continues
 * once the config arrives. A failed login offers a retry dialog, and openMain finishes this screen
 * so Back does not return to it.
 */
package com.jallenia.callshow.ui.splash

import android.content.Intent
import com.cssf.luckcallshow.R
import com.jallenia.base.base.ADKit
import com.jallenia.base.base.AdBaseActivity
import com.jallenia.base.manager.LoginManager
import com.jallenia.base.util.MMKVUtil
import com.jallenia.callshow.ui.main.MainActivity
import com.jallenia.callshow.util.DialogHelper
import unnamed.ActivitySplashBinding
import unnamed.SplashViewModel

/**
 * 启动页：首次启动先同意隐私协议，然后拉取应用配置（广告开关）、游客登录，再进入首页
 */
class SplashActivity : AdBaseActivity<SplashViewModel, ActivitySplashBinding>() {
    override fun getLayoutId(): Int = R.layout.activity_splash

    override fun initDataObserver() {
        mViewModel.appConfig.observe(this) {
            // Ads are on only when the config's advertising field is exactly 1. Any other value
            // turns them off.
            ADKit.showAd = it.advertising == 1
            if (LoginManager.getUserInfo() == null) login() else openMain()
        }
    }

    override fun initView() {
    }

    override fun loadData() {
        if (MMKVUtil.get(KEY_ACCEPT_AGREEMENT, false) as Boolean) {
            mViewModel.fetchAppConfig()
        } else {
            // 拒绝时协议弹窗自己关闭本页
            DialogHelper.showAgreementDialog(this, true) {
                // The flag is saved before the fetch, so the next launch skips the dialog and goes
                // straight to fetchAppConfig.
                MMKVUtil.save(KEY_ACCEPT_AGREEMENT, true)
                mViewModel.fetchAppConfig()
            }
        }
    }

    private fun login() {
        mViewModel.login(onSuccess = { openMain() }, onFail = {
            DialogHelper.showLoginFailDialog(this) { login() }
        })
    }

    private fun openMain() {
        startActivity(Intent(this, MainActivity::class.java))
        finish()
    }

    companion object {
        const val KEY_ACCEPT_AGREEMENT = "is_accept_agreement"
    }
}
