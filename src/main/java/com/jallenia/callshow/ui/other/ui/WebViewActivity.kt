/*
 * Shows a web page in a FixedWebView whose address comes from the "url" intent extra. initVar
 * stores that extra. initView builds the view in code, adds it to the page container, wires the
 * close and back buttons, applies configureWebView and then loads the address. The WebViewClient
 * hands non-http links to other apps. The WebChromeClient passes each page title through
 * setTitleText. onDestroy detaches and destroys the view that initView created.
 */
package com.jallenia.callshow.ui.other.ui

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.view.View
import android.webkit.CookieManager
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.cssf.luckcallshow.R
import com.jallenia.base.base.AdBaseActivity
import com.jallenia.base.base.BaseViewModel
import com.jallenia.base.view.FixedWebView
import com.gyf.immersionbar.ImmersionBar
import unnamed.ActivityWebViewBinding

class WebViewActivity : AdBaseActivity<BaseViewModel<*>, ActivityWebViewBinding>() {
    private lateinit var webView: FixedWebView
    private lateinit var pageLayout: LinearLayout
    private lateinit var titleView : TextView
    private lateinit var goBackButton : ImageView
    private lateinit var closeButton : ImageView
    override fun getLayoutId(): Int {
        return R.layout.activity_web_view
    }
    /**
     * Set by initVar; when the "url" extra is absent it stays null, initView skips loadUrl and the
     * page stays blank.
     */
    private var url : String?= null
    override fun initVar() {
        url=intent.getStringExtra("url")
    }

    override fun initDataObserver() {

    }

    override fun initView() {
        ImmersionBar.with(this).titleBar(findViewById<View>(R.id.fl_title_bar)).statusBarDarkFont(true).init()
        pageLayout= findViewById(R.id.ll_adpage)
        // Built in code with the application context rather than inflated, so it exists only in
        // pageLayout and onDestroy has to remove and destroy it by hand.
        webView = FixedWebView(applicationContext)
        val cookieManager = CookieManager.getInstance()
        // Lets pages in this view set and send cookies for other domains, which CookieManager
        // configures per WebView.
        cookieManager.setAcceptThirdPartyCookies(webView, true)
        closeButton = findViewById(R.id.iv_web_close)
        closeButton.setOnClickListener {
            finish()
        }
        pageLayout.addView(webView, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
        goBackButton=findViewById<ImageView>(R.id.iv_sgad_back)
        titleView=findViewById<TextView>(R.id.tv_sgad_title)
        // Like the close button, this finishes the activity; it does not step back through the
        // WebView's history.
        goBackButton.setOnClickListener {
            finish()
        }
        // Runs before loadUrl so the settings and both clients already apply to the first page
        // load.
        configureWebView(webView)
        url?.let {
            webView.loadUrl(it)
        }
    }
    @SuppressLint("SetJavaScriptEnabled")
    private fun configureWebView(view: WebView) {
        view.requestFocusFromTouch()
        val webSettings = view.settings
        // 设置支持缩放
        webSettings.setSupportZoom(true)
        // 设置WebView显示的文字缩放百分比
        webSettings.setTextZoom(100)
        // 启用内置缩放控件
        webSettings.setBuiltInZoomControls(true)
        // 隐藏缩放按钮
        webSettings.setDisplayZoomControls(false)
        webSettings.setJavaScriptEnabled(true)
        // 允许JS自动打开窗口
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true)
        //设置为使用webview推荐的窗口
        webSettings.setUseWideViewPort(true)
        //设置缩放至屏幕的大小
        webSettings.setLoadWithOverviewMode(true)
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN)
        webSettings.supportMultipleWindows()
        // 设置WebView是否支持多窗口
        webSettings.setSupportMultipleWindows(false)
        // 允许访问文件
        webSettings.setAllowFileAccess(true)
        //获取焦点
        webSettings.setNeedInitialFocus(true)
        // 自动加载图片
        webSettings.setLoadsImagesAutomatically(true)

        // 开启database storage API功能
        webSettings.setDatabaseEnabled(true)
        // 开启DOM storage API 功能
        webSettings.setDomStorageEnabled(true)
        // 使用默认缓存模式
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT)
        view.setLayerType(View.LAYER_TYPE_NONE, null)

        // 安全页面不加载不安全的脚本和资源
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW)
        view.setWebViewClient(object : WebViewClient() {
            // Any address not starting with "http" (so neither http nor https), such as a "tel:"
            // link, goes to another app and returns true so the WebView does not load it.
            // Addresses starting with "http" return false and load here. If starting the intent
            // throws, for instance when no app handles the scheme, the catch returns false and the
            // WebView tries the address itself.
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                try {
                    if (!url.startsWith("http")) {
                        val viewIntent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                        viewIntent.addCategory(Intent.CATEGORY_BROWSABLE)
                        // With component and selector cleared, the system resolves the intent only
                        // from its action, category and data.
                        viewIntent.setComponent(null)
                        viewIntent.setSelector(null)
                        startActivity(viewIntent)
                        return true
                    }
                } catch (e: java.lang.Exception) {
                    return false
                }
                return false
            }
        })

        view.setWebChromeClient(object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
            }

            // Every title the page reports goes through setTitleText, which may blank it.
            override fun onReceivedTitle(view: WebView, title: String) {
                super.onReceivedTitle(view, title)
                setTitleText(title)
            }
        })
    }
    /**
     * The view is detached from its container before destroy, and both happen before
     * super.onDestroy.
     */
    override fun onDestroy() {
        // 页面关闭时移除并销毁 WebView
        pageLayout.removeView(webView)
        webView.destroy()
        super.onDestroy()
    }

    private fun setTitleText(titleText: String) {
        if (TextUtils.isEmpty(titleText) || titleText.startsWith("http") || titleText.startsWith("www.")) {
            titleView.setText("")
        } else {
            titleView.setText(titleText)
        }
    }
}
