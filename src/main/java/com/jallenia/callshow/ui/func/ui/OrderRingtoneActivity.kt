/*
 * Shows a web page for ordering a ringtone tied to the videoId passed in the launching intent.
 * initView configures the WebView through initWebView before loadData appends videoId to the page
 * address, with a missing extra giving an empty value. The lifecycle overrides pause and resume
 * the WebView with the activity, and onDestroy tears it down and posts an ActivityDestroyEvent
 * carrying this instance's hashCode so EventBus subscribers can tell which activity ended.
 */
package com.jallenia.callshow.ui.func.ui

import android.annotation.SuppressLint
import android.view.View
import android.webkit.CookieManager
import android.widget.ImageView
import com.cssf.luckcallshow.R
import com.jallenia.base.base.AdBaseActivity
import com.jallenia.base.base.BaseViewModel
import com.jallenia.base.util.ViewUtil
import com.gyf.immersionbar.ImmersionBar
import unnamed.ActivityDestroyEvent
import unnamed.ActivityOrderRingtoneBinding
import org.greenrobot.eventbus.EventBus as EventDispatcher

class OrderRingtoneActivity : AdBaseActivity<BaseViewModel<*>, ActivityOrderRingtoneBinding>() {
    private lateinit var videoId: String
    override fun getLayoutId(): Int {
        return R.layout.activity_order_ringtone
    }

    override fun initDataObserver() {
    }

    override fun initVar() {
        videoId = intent.getStringExtra("videoId") ?: ""
    }

    override fun initView() {
        val immersionBar = ImmersionBar.with(this);
        immersionBar.titleBar(mDataBinding.titleBar)
            .statusBarDarkFont(true)//使用深色字体
            .init();
        ViewUtil.hide(findViewById<View>(com.jallenia.ad.R.id.tv_title))
        findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            finish()
        }
        initWebView()
    }

    override fun loadData() {
        mDataBinding.webView.loadUrl("https://vring.kuyin123.com/friend/YOUR_CHANNEL_ID?videoId=" + videoId)
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun initWebView() {
        //允许第三方Cookie
        val cookieManager = CookieManager.getInstance()
        // Enabled for this WebView only, so cookies set by other domains can be stored while its
        // pages load.
        cookieManager.setAcceptThirdPartyCookies(mDataBinding.webView, true)
        val webSettings = mDataBinding.webView.settings
        webSettings.javaScriptEnabled = true
        webSettings.javaScriptCanOpenWindowsAutomatically = true //支持通过JS打开新窗口
        webSettings.domStorageEnabled = true  // 启用本地存储
        webSettings.useWideViewPort = true //将图片调整到适合webview的大小
        webSettings.loadWithOverviewMode = true // 缩放至屏幕的大小
        // Fixes text at 100% so the system font scale does not resize the page.
        webSettings.textZoom = 100
        // Lets the page start media playback without a tap.
        webSettings.mediaPlaybackRequiresUserGesture = false
    }


    override fun onDestroy() {
        super.onDestroy()
        // 恢复 WebView 的 JS 引擎
        mDataBinding.webView.resumeTimers()
        // 这是最后调用的
        mDataBinding.webView.destroy()

        //通知当前activity已销毁
        EventDispatcher.getDefault().post(ActivityDestroyEvent(this.hashCode()))
    }

    override fun onPause() {
        super.onPause()
        // 暂停 WebView 中的JS 引擎
        mDataBinding.webView.onPause()
    }

    override fun onResume() {
        super.onResume()
        // 恢复 WebView 的 JS 引擎
        mDataBinding.webView.onResume()
    }
}
