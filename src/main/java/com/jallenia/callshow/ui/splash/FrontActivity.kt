/*
 * Shows a hot-launch splash screen. The ad container from the binding goes to
 * startHotLaunchSplash, and the activity finishes when that call's callback runs. Meanwhile a
 * looping progress bar animates. The back key is ignored, so the user cannot leave the splash
 * before the callback.
 */
package com.jallenia.callshow.ui.splash

import com.cssf.luckcallshow.R
import com.jallenia.base.base.AdBaseActivity
import com.jallenia.base.util.LoadingUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.ActivityFrontSplashBinding
import unnamed.SplashViewModel

class FrontActivity : AdBaseActivity<SplashViewModel, ActivityFrontSplashBinding>() {
    override fun getLayoutId(): Int = R.layout.activity_front_splash

    override fun initVar() {


    }

    override fun initDataObserver() {

    }

    override fun initView() {
        showProgressLoading()
        val adContainer =mDataBinding.splashAdContainer
        startHotLaunchSplash(adContainer){
           finish()
        }
    }
    private fun showProgressLoading() {
        // 模拟进度增加
        launch {
            // Runs until its coroutine is cancelled. Each second the bar grows by 5: 0→5→…→100,
            // then the 100 resets to 0 and becomes 5, so the cycle repeats every 20 seconds.
            while(true){
                var progress = mDataBinding.progressLayout.progressBar.progress
                progress = if (progress >= 100) { 0 } else { progress }
                progress += 5 // 可以调整增加量
                mDataBinding.progressLayout.progressBar.progress = progress
                withContext(Dispatchers.Main) { delay(1000) }
            }
        }
    }
    override fun onDestroy() {
        // Drops pending handler work and closes any loading dialog before the activity goes away.
        mHandler.removeCallbacksAndMessages(null)
        LoadingUtils.closeDialog()
        mDataBinding.splashAdContainer.removeAllViews()
        super.onDestroy()
    }

    override fun onBackPressed() {
        // 屏蔽返回键
    }
}
