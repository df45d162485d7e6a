/*
 * Builds and shows the app's modal dialogs on top of CustomDialog; most public show methods
 * inflate one layout, wire its buttons to dismiss and call the caller's callback, set
 * cancelability and return the shown Dialog. The privacy agreement flow spans three methods:
 * showAgreementDialog either lays out a check-to-agree variant or hands the in-time layout to
 * agreementView, and its decline button can open showAgreementConfirmDialog, whose close button
 * reopens showAgreementDialog with showConfirm false. showFreeSettingsDialog uses AdUtil flags and
 * unlocked id lists to choose between completing at once, starting watchSetRewardVideo directly,
 * or first offering a dialog. watchSetRewardVideo overlays the getSettingsTipView banner while a
 * reward ad plays and calls back only after the reward is verified. Methods that cast the activity
 * to AdBaseActivity require the caller to be one.
 */
package com.jallenia.callshow.util

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.cssf.luckcallshow.R
import com.jallenia.base.ad.util.AdUtil
import com.jallenia.base.base.AdBaseActivity
import com.jallenia.base.manager.AppInfo
import com.jallenia.base.util.CommonUtil
import com.jallenia.base.util.MMKVUtil
import com.jallenia.base.util.Utils
import com.jallenia.base.util.clickDelay
import com.jallenia.base.view.CustomDialog
import com.jallenia.callshow.ui.other.ui.WebViewActivity
import com.jallenia.callshow.view.SmoothCheckBox
import com.umeng.analytics.MobclickAgent
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.ActivityDestroyEvent
import org.greenrobot.eventbus.EventBus as EventHub
import unnamed.KuYinJsInterface
import unnamed.ToastUtil

object DialogHelper {
    /**
     * 用户协议视图
     * @param activity
     * @param view
     */
    private fun agreementView(
        activity: Activity,
        view: View,
        onGranted: () -> Unit,
        dialog: Dialog,
    ) {
        // Wires the in-time agreement layout. Consent goes through the checkbox: tapping buAgree
        // checks it, and the grant happens in onCheckedAnimatorEnd, which runs onGranted and then
        // dismisses the dialog. tvDisagree finishes the host activity instead.
        val buAgreeIco = view.findViewById<SmoothCheckBox>(R.id.buAgree_ico)
        val buAgree = view.findViewById<View>(R.id.buAgree)
        val buAgreement = view.findViewById<TextView>(R.id.but_agreement)
        val tvDisagree = view.findViewById<TextView>(R.id.tvDisagree)

        // Two ClickableSpans turn fixed character ranges of this string resource into links that
        // open WebViewActivity, with a url extra that carries AppInfo.channel. The offsets are
        // hard-coded, so the resource text in every locale must keep the link words at those
        // positions.
        val spannableStringBuilder = SpannableStringBuilder(activity.getString(R.string.agreement_dialog_context4))
        val clickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                val intent = Intent(activity, WebViewActivity::class.java)
                intent.putExtra("url", "http://agreement.example/service?appId=YOUR_APP_ID&aliasCode=${AppInfo.channel}")
                activity.startActivity(intent)
            }

            // Calls super first so the default link styling is applied, then replaces the colour
            // and removes the underline.
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = ContextCompat.getColor(activity, R.color.color_FF3966)
                ds.isUnderlineText = false
            }
        }
        val clickableSpan2 = object : ClickableSpan() {
            override fun onClick(widget: View) {
                val intent = Intent(activity, WebViewActivity::class.java)
                intent.putExtra("url", "http://agreement.example/policy?appId=YOUR_APP_ID&aliasCode=${AppInfo.channel}")
                activity.startActivity(intent)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
                ds.color = ContextCompat.getColor(activity, R.color.color_FF3966)
            }
        }
        // Span ends are exclusive. This link covers indices 5 through 10, six characters, and the
        // second covers 12 through 17. Index 11 between them stays plain text.
        spannableStringBuilder.setSpan(clickableSpan, 5, 11, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        // LinkMovementMethod routes taps on the TextView to the spans' onClick. Without it the
        // links are drawn but do nothing.
        buAgreement.movementMethod = LinkMovementMethod.getInstance()
        spannableStringBuilder.setSpan(clickableSpan2, 12, 18, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        buAgreement.text = spannableStringBuilder

        buAgreeIco.setOnCheckedChangeListener(object : SmoothCheckBox.OnCheckedChangeListener {
            override fun onCheckedChanged(buAgreeIco: SmoothCheckBox, isChecked: Boolean) {

            }

            // The grant is tied to the end of the check animation rather than to onCheckedChanged,
            // so the dialog closes only after the box has visibly been checked.
            override fun onCheckedAnimatorEnd() {
                onGranted.invoke()
                dialog.dismiss()
            }

        })
        // Checks the box instead of granting directly, so every grant from this button passes
        // through onCheckedAnimatorEnd above.
        buAgree.clickDelay {
            buAgreeIco.setChecked(true, true)
        }
        tvDisagree.setOnClickListener {
            activity.finish()
        }
    }

    /**
     * Inflates the banner shown over a playing reward ad. settingsType 1, 2 and 3 pick the call
     * show, wallpaper and ringtone progress text, and any other value leaves the text empty. A
     * non-empty report_id_business_id from MMKV is appended in parentheses: type 2 with id ab12
     * gives the wallpaper text followed by (ab12). Because the layout is inflated with a null
     * parent, the root's layout attributes are not applied; the caller adds the view to a decor
     * view.
     */
    fun getSettingsTipView(activity: Activity, settingsType: Int): View {
        val view =
            activity.layoutInflater.inflate(R.layout.layout_settings_tip, null)
        val tvTip = view.findViewById<TextView>(R.id.tv_tip)
        var text = ""
        var report_id_business_id: String = MMKVUtil.get("report_id_business_id", "") as String
        when (settingsType) {
            1 -> {
                text = "来电秀设置中…请勿退出"
            }

            2 -> {
                text = "壁纸设置中…请勿退出"
            }

            3 -> {
                text = "铃声设置中…请勿退出"
            }
        }
        tvTip.text = text
        if (!TextUtils.isEmpty(report_id_business_id)) {
            tvTip.text = tvTip.text.toString() + "(${report_id_business_id})"
        }
        return view
    }

    /**
     * 显示同意协议确认弹窗
     */
    private fun showAgreementConfirmDialog(
        activity: Activity,
        onGranted: () -> Unit
    ): Dialog {
        // Second-chance prompt shown when the user declines the agreement. Allow grants and
        // closes; close goes back to the agreement dialog. Back presses and outside taps are
        // disabled, so one of the two buttons must be used.
        val dialog = CustomDialog(activity)
        val view: View =
            LayoutInflater.from(activity).inflate(R.layout.dialog_agreement_confirm, null)
        val tvAllow = view.findViewById<TextView>(R.id.tv_allow)
        val tvClose = view.findViewById<TextView>(R.id.tv_close)
        tvAllow.setOnClickListener {
            onGranted.invoke()
            dialog.dismiss()
        }

        tvClose.setOnClickListener {
            // Passing false makes the reopened dialog's decline button read exit and finish the
            // activity, so declining again leaves the app instead of returning here.
            showAgreementDialog(activity, false, onGranted)
            dialog.dismiss()
        }
        dialog.setContentView(view)
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        dialog.show()
        return dialog
    }

    /**
     * 免费设置弹窗
     * @param activity
     * @param settingsType 1来电秀、2壁纸、3铃声
     * @param videoId
     * @param freeSetVideoUnlocked true时直接弹框展示，false时先按广告配置判断是否直接看广告或直接完成
     */
    fun showFreeSettingsDialog(
        activity: Activity,
        settingsType: Int,
        videoId: String = "",
        freeSetVideoUnlocked: Boolean = false,
        onCompleted: () -> Unit,
    ): Dialog? {
        // When the content is not yet unlocked, each type checks its own AdUtil flags. If ad-first
        // is set, the reward video starts at once with no dialog. Otherwise, a videoId found in
        // that type's unlocked id list completes immediately. Both early paths return null, so
        // callers must handle a null Dialog. Example: type 3, ringtoneAdFirst false, videoId
        // present in ringtoneSetVideoIds, so onCompleted runs and null is returned.
        if (!freeSetVideoUnlocked) {
            when (settingsType) {
                3 -> {
                    if (AdUtil.ringtoneAdFirst) {
                        watchSetRewardVideo(
                            false,
                            activity,
                            settingsType,
                            onCompleted,
                        )
                        return null
                    } else {
                        if (videoId.isNotEmpty() && AdUtil.ringtoneSetVideoIds.contains(videoId)) {
                            onCompleted.invoke()
                            return null
                        }
                    }
                }

                2 -> {
                    if (AdUtil.wallpaperAdFirst) {
                        watchSetRewardVideo(
                            false,
                            activity,
                            settingsType,
                            onCompleted,
                        )
                        return null
                    } else {
                        if (videoId.isNotEmpty() && AdUtil.wallpaperSetVideoIds.contains(videoId)) {
                            onCompleted.invoke()
                            return null
                        }
                    }
                }

                1 -> {
                    if (AdUtil.callShowAdFirst) {
                        watchSetRewardVideo(
                            false,
                            activity,
                            settingsType,
                            onCompleted,
                        )
                        return null
                    } else {
                        if (videoId.isNotEmpty() && AdUtil.callShowSetVideoIds.contains(videoId)) {
                            onCompleted.invoke()
                            return null
                        }
                    }
                }
            }

        }

        // The dialog path is reached when freeSetVideoUnlocked is true, or when no shortcut above
        // applied: an unknown type, an empty videoId, or an id missing from the list. An unknown
        // settingsType leaves the layout's default texts.
        val dialog = CustomDialog(activity)
        val view: View = LayoutInflater.from(activity).inflate(R.layout.dialog_free_settings, null)
        val tvName = view.findViewById<TextView>(R.id.tv_name)
        val tvSetting = view.findViewById<TextView>(R.id.tv_setting)
        val ivClose = view.findViewById<ImageView>(R.id.iv_close)

        when (settingsType) {
            1 -> {
                tvName.text = "来电秀"
                tvSetting.text = "免费设置来电秀"
            }

            2 -> {
                tvName.text = "壁纸"
                tvSetting.text = "免费设置壁纸"
            }

            3 -> {
                tvName.text = "铃声"
                tvSetting.text = "免费设置铃声"

            }
        }

        // Completion is not called here. It happens inside watchSetRewardVideo's adClose, and only
        // after the reward is verified.
        tvSetting.setOnClickListener {
            watchSetRewardVideo(
                true,
                activity,
                settingsType,
                onCompleted,
            )
            dialog.dismiss()
        }

        // Closing the offer starts an interstitial instead. The cast means this dialog must be
        // opened from an AdBaseActivity, or this click throws ClassCastException.
        ivClose.setOnClickListener {
            dialog.dismiss()
            (activity as AdBaseActivity<*, *>).startInterstitial()
        }

        dialog.setContentView(view)
        // Only back presses are blocked here; unlike the agreement dialogs, outside-touch handling
        // is left at the CustomDialog default.
        dialog.setCancelable(false)
        dialog.show()
        return dialog
    }

    /**
     * Runs a reward ad through AdBaseActivity.loadRewardAd and coordinates its callbacks. onAdShow
     * overlays the tip banner on the top activity's decor view and logs a per-type show event.
     * onRewardVerify removes the banner, records that the reward was earned and logs a finish
     * event. adClose removes the banner again and calls onComplete only if the reward was
     * verified, so closing the ad early completes nothing.
     */
    private fun watchSetRewardVideo(
        showDialogTip: Boolean = false,
        activity: Activity,
        settingsType: Int,
        onComplete: () -> Unit,
    ) {
        // The three ad callbacks share the tip view, its parent and the reward flag through these
        // captured locals.
        var settingsTipView: View? = null
        var decorView: ViewGroup? = null
        var isRewardVerifyFinish = false
        // Shadows the parameter with the cast. A caller that is not an AdBaseActivity fails here,
        // before any ad is requested.
        val activity = activity as AdBaseActivity<*, *>
        activity.loadRewardAd(
            showDialogTip,
            onAdShow = {
                val context = Utils.getTopActivityOrApp()
                if (context is Activity) {
                    // The banner goes on whichever activity is on top when the ad shows, which can
                    // differ from the caller. If the top is not an Activity, no banner is added,
                    // and the later removals do nothing because decorView stays null.
                    settingsTipView = getSettingsTipView(context, settingsType)
                    decorView = context.window.decorView as ViewGroup
                    decorView?.addView(settingsTipView)
                }
                when (settingsType) {
                    3 -> {
                        // Event ids follow the shared settingsType codes: 3 ringtone, 2 wallpaper,
                        // 1 call show. Any other value logs nothing.
                        MobclickAgent.onEvent(Utils.getApp(), "user_ring_show")
                    }

                    2 -> {
                        MobclickAgent.onEvent(Utils.getApp(), "user_wallpaper_show")
                    }

                    1 -> {
                        MobclickAgent.onEvent(Utils.getApp(), "user_callshows_show")
                    }

                }
            },
            onRewardVerify = {
                decorView?.removeView(settingsTipView)
                isRewardVerifyFinish = true
                when (settingsType) {
                    3 -> {
                        // A finish event is logged only on reward verification, not when the ad
                        // merely closes.
                        MobclickAgent.onEvent(Utils.getApp(), "user_ring_finish")

                    }

                    2 -> {
                        MobclickAgent.onEvent(Utils.getApp(), "user_wallpaper_finish")

                    }

                    1 -> {
                        MobclickAgent.onEvent(Utils.getApp(), "user_callshows_finish")

                    }

                }
            },
            adClose = {
                decorView?.removeView(settingsTipView)
                if (isRewardVerifyFinish) {
                    // Reached only if onRewardVerify already ran for this ad. The removeView above
                    // repeats because adClose can also follow an ad that was never verified;
                    // removing a view that is no longer a child leaves the decor view unchanged.
                    onComplete.invoke()
                }
            }
        )
    }

    /**
     * 显示隐私协议弹窗
     */
    @SuppressLint("SetTextI18n")
    fun showAgreementDialog(
        activity: Activity,
        showConfirm: Boolean,
        onAllowClick: () -> Unit
    ): Dialog {
        // Builds the privacy agreement dialog in one of two layouts. With delayed SDK init on one
        // specific channel, the out-of-time section is shown and consent is the checkbox plus the
        // allow button. Otherwise the in-time section is wired by agreementView. The title picks
        // up report_id_business_id, polling MMKV if it is not stored yet. showConfirm decides
        // whether declining first goes through the confirm dialog or finishes the activity at
        // once.
        val dialog = CustomDialog(activity)
        val view: View =
            LayoutInflater.from(activity).inflate(R.layout.dialog_agreement, null)
        val tv_xieyi = view.findViewById<TextView>(R.id.tv_xieyi)
        val tv_not_allow = view.findViewById<TextView>(R.id.tv_not_allow)
        val tv_allow = view.findViewById<TextView>(R.id.tv_allow)
        val tvBusinessTitle = view.findViewById<TextView>(R.id.tv_business_title)
        val cbArgeement = view.findViewById<SmoothCheckBox>(R.id.cb_argeement)
        val tvTips = view.findViewById<TextView>(R.id.tvTips)
        val string =
            activity.getString(R.string.agreement_dialog_title2)
        // String.format fills the resource's placeholder with app_name. If the resource has no
        // placeholder, the extra argument is ignored.
        val format1: String = String.format(string, activity.getString(R.string.app_name))
        tvTips.setText(format1)

        val tvDesc = view.findViewById<TextView>(R.id.dialog_agreement_tip2)
        val string2: String =
            activity.getString(R.string.agreement_dialog_context9)
        val format: String = String.format(string2, activity.getString(R.string.app_name))
        tvDesc.setText(format)

        var report_id_business_id: String = MMKVUtil.get("report_id_business_id", "") as String

        val llInTime = view.findViewById<LinearLayout>(R.id.ll_in_time)
        val llOutTime = view.findViewById<LinearLayout>(R.id.ll_out_time)

        // Both conditions must hold. Any other channel, or non-delayed init, falls to the in-time
        // layout.
        if (CommonUtil.isDelayInitSDK() && AppInfo.channel == "003") {
            // 延迟启动
            llInTime.visibility = View.GONE
            llOutTime.visibility = View.VISIBLE

            // Only this branch restyles tv_allow as the box toggles. Checked gives the main
            // rounded background and black text; unchecked clears the background and greys the
            // text.
            cbArgeement.setOnCheckedChangeListener(object : SmoothCheckBox.OnCheckedChangeListener {
                override fun onCheckedAnimatorEnd() {

                }

                override fun onCheckedChanged(buAgreeIco: SmoothCheckBox, isChecked: Boolean) {
                    tv_allow.setBackgroundResource(if (isChecked) R.drawable.common_main_corner_30dp_bg_shape else 0)
                    tv_allow.setTextColor(if (isChecked) Color.BLACK else Color.parseColor("#FF989898"))
                }
            })
        } else {
            llInTime.visibility = View.VISIBLE
            llOutTime.visibility = View.GONE
            // Here the grant and dismissal are driven by agreementView's own controls, with
            // onAllowClick passed through as onGranted.
            agreementView(
                activity,
                view,
                onGranted = onAllowClick,
                dialog,
            )
        }

        // A stored id is shown at once. Otherwise a background coroutine polls MMKV once a second
        // and updates the title on the UI thread after each read.
        if (report_id_business_id.isNotEmpty()) {
            tvBusinessTitle.text = "亲爱的用户(${report_id_business_id})："
        } else {
            GlobalScope.launch {
                var timeOut = 0
                // Stops as soon as an id appears or after 10 empty reads, roughly 10 seconds. Each
                // empty read sets the plain title with no id.
                while (report_id_business_id.isNullOrEmpty() && timeOut < 10) {
                    report_id_business_id = MMKVUtil.get("report_id_business_id", "") as String
                    activity.runOnUiThread {
                        if (report_id_business_id.isNotEmpty()) {
                            tvBusinessTitle.text = "亲爱的用户(${report_id_business_id})："
                        } else {
                            tvBusinessTitle.text = "亲爱的用户："

                        }
                    }

                    // Checked after posting the UI update, so a found id is displayed before the
                    // loop exits.
                    if (report_id_business_id != "") {
                        break
                    }
                    timeOut++
                    delay(1000L)
                }
            }
        }
        // Allow is gated on cbArgeement. While it is unchecked, a toast is shown and the dialog
        // stays open.
        tv_allow.setOnClickListener {
            if (cbArgeement.isChecked) {
                onAllowClick.invoke()
                dialog.dismiss()
            } else {
                ToastUtil.show("请先同意隐私政策")
            }
        }
        // Same two links and offsets as in agreementView, set on tv_xieyi. The INCLUSIVE_EXCLUSIVE
        // flags only affect text inserted later, and this SpannableString's text is not edited
        // afterwards.
        val spannableStringBuilder =
            SpannableString(activity.getString(R.string.agreement_dialog_context4))
        val clickableSpan: ClickableSpan = object : ClickableSpan() {
            override fun updateDrawState(ds: TextPaint) {
                ds.isUnderlineText = false
                ds.color = activity.resources.getColor(R.color.color_FF3966)
            }

            override fun onClick(widget: View) {
                val intent = Intent(activity, WebViewActivity::class.java)
                intent.putExtra(
                    "url",
                    "http://agreement.example/service?appId=YOUR_APP_ID&aliasCode=${AppInfo.channel}"
                )
                activity.startActivity(intent)
            }
        }
        val clickableSpan2: ClickableSpan = object : ClickableSpan() {
            override fun updateDrawState(ds: TextPaint) {
                ds.isUnderlineText = false
                ds.color = activity.resources.getColor(R.color.color_FF3966)
            }

            override fun onClick(widget: View) {
                val intent = Intent(activity, WebViewActivity::class.java)
                intent.putExtra(
                    "url",
                    "http://agreement.example/policy?appId=YOUR_APP_ID&aliasCode=${AppInfo.channel}"
                )
                activity.startActivity(intent)
            }
        }
        spannableStringBuilder.setSpan(
            clickableSpan,
            5,
            11,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        spannableStringBuilder.setSpan(
            clickableSpan2,
            12,
            18,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        tv_xieyi.movementMethod = LinkMovementMethod.getInstance()
        tv_xieyi.text = spannableStringBuilder
        // Without the confirm step, the decline button is relabelled exit to match its
        // finish-activity action below.
        if (!showConfirm) {
            tv_not_allow.setText("退出")
        }

        // With showConfirm, this dialog is dismissed before the confirm dialog opens; without it,
        // the activity is finished. Either way the dialog ends up dismissed.
        tv_not_allow.setOnClickListener {
            if (showConfirm) {
                dialog.dismiss()
                showAgreementConfirmDialog(activity, onAllowClick)

            } else {
                activity.finish()
            }
            dialog.dismiss()
        }

        dialog.setContentView(view)
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        // A finishing activity gets the dialog built but not shown, and that unshown dialog is
        // still returned.
        if (!activity.isFinishing) {
            dialog.show()
        }


        return dialog

    }

    /**
     * 显示弹窗
     */
    fun showCommonDialog(
        context: Context,
        content: String,
        onConfirm: () -> Unit
    ): Dialog {
        // Generic two-button prompt. Cancel only dismisses; confirm dismisses first and then runs
        // onConfirm, so the callback runs with this dialog already closed. Cancelability is left
        // at the CustomDialog default.
        val dialog = CustomDialog(context)
        val view: View =
            LayoutInflater.from(context).inflate(R.layout.dialog_common, null)
        val tvConfirm = view.findViewById<TextView>(R.id.tv_confirm)
        val tvCancel = view.findViewById<TextView>(R.id.tv_cancel)
        val tvContent = view.findViewById<TextView>(R.id.tv_content)
        tvContent.text = content
        tvCancel.setOnClickListener {
            dialog.dismiss()
        }

        tvConfirm.setOnClickListener {
            dialog.dismiss()
            onConfirm()
        }
        dialog.setContentView(view)
        dialog.show()
        return dialog
    }

    /**
     * 打开客服弹窗
     * @param activity
     */
    fun showCustomerServiceDialog(
        activity: Activity,
        onClickAdd: () -> Unit,
    ): Dialog {
        // Blocking dialog with a close icon and an add button. Only the add button calls
        // onClickAdd, which runs before dismissal.
        val dialog = CustomDialog(activity)
        val view: View =
            LayoutInflater.from(activity).inflate(R.layout.dialog_customer_service, null)
        val ivClose = view.findViewById<ImageView>(R.id.iv_close)
        val tvAdd = view.findViewById<TextView>(R.id.tv_add)
        ivClose.setOnClickListener {
            dialog.dismiss()
        }
        tvAdd.setOnClickListener {
            onClickAdd.invoke()
            dialog.dismiss()
        }
        dialog.setContentView(view)
        dialog.setCancelable(false)
        dialog.show()
        return dialog
    }

    /**
     * 登录失败弹窗
     * @param context
     */
    fun showLoginFailDialog(
        context: Context,
        onLogin: () -> Unit
    ): Dialog {
        // All three controls (login, not now and close) do the same thing: run onLogin, then
        // dismiss. With back and outside taps disabled, every way out leads to the login callback.
        val dialog = CustomDialog(context)
        val view: View =
            LayoutInflater.from(context).inflate(R.layout.dialog_splash_login_fail, null)
        val tvVisitLogin = view.findViewById<TextView>(R.id.tv_visit_login)
        val tvNotNowLogin = view.findViewById<TextView>(R.id.tv_not_now_login)
        val ivClose = view.findViewById<ImageView>(R.id.iv_close)
        tvVisitLogin.clickDelay {
            onLogin.invoke()
            dialog.dismiss()
        }
        tvNotNowLogin.clickDelay {
            onLogin.invoke()
            dialog.dismiss()
        }
        ivClose.clickDelay {
            onLogin.invoke()
            dialog.dismiss()
        }
        dialog.setContentView(view)
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        dialog.show()
        return dialog
    }

    /**
     * Hosts a web page in a WebView inside a blocking dialog and passes videoId as a query
     * parameter. A KuYinJsInterface is exposed under the name KuYinExt, so the page can close the
     * dialog through closeWindow. Any dismissal destroys the WebView and posts
     * ActivityDestroyEvent with the activity's hashCode on EventBus.
     */
    fun showOrderRingtoneDialog(activity: Activity, videoId: String): Dialog {
        val dialog = CustomDialog(activity)
        val view: View =
            LayoutInflater.from(activity).inflate(R.layout.dialog_order_ringtone, null)
        val buttonClose = view.findViewById<View>(R.id.but_close)
        val webView = view.findViewById<WebView>(R.id.web_view)
        buttonClose.setOnClickListener {
            dialog.dismiss()
        }
        // 创建Cookie管理器
        val cookieManager = CookieManager.getInstance()
        // 如果需要支持第三方Cookie
        cookieManager.setAcceptThirdPartyCookies(webView, true)
        // 配置WebView设置
        webView.settings.apply {
            // JavaScript must be enabled for both the page and the KuYinExt bridge. Media may
            // autoplay without a tap. Wide viewport with overview mode scales the page to the
            // dialog's width.
            javaScriptEnabled = true
            javaScriptCanOpenWindowsAutomatically = true
            domStorageEnabled = true
            useWideViewPort = true
            loadWithOverviewMode = true
            mediaPlaybackRequiresUserGesture = false
        }

        val kuyinExt = KuYinJsInterface().apply {
            setEventListener(object : KuYinJsInterface.EventListener {
                override fun closeWindow() {
                    dialog.dismiss()

                }
            })
        }
        // Added before loadUrl, because a JavaScript interface only becomes visible to pages
        // loaded after it is registered.
        webView.addJavascriptInterface(kuyinExt, "KuYinExt")
        webView.loadUrl("https://vring.kuyin123.com/friend/YOUR_FRIEND_ID?videoId=$videoId")
        // The WebView's lifetime is tied to the dialog. The posted event carries only the
        // activity's hashCode, so receivers must match on that value.
        dialog.setOnDismissListener {
            webView.destroy()
            EventHub.getDefault()
                .post(ActivityDestroyEvent(activity.hashCode()))
        }
        dialog.setContentView(view)
        dialog.setCancelable(false)
        dialog.show()
        return dialog
    }

    /**
     * 打开权限介绍弹窗
     */
    fun showPermissionIntroDialog(
        activity: Activity,
        onConfirm: () -> Unit
    ): Dialog {
        // onConfirm runs before dismissal.
        val dialog = CustomDialog(activity)
        val view: View =
            LayoutInflater.from(activity).inflate(R.layout.dialog_permission_intro, null)
        val tvConfirm = view.findViewById<TextView>(R.id.tv_confirm)
        tvConfirm.setOnClickListener {
            onConfirm.invoke()
            dialog.dismiss()
        }
        dialog.setContentView(view)
        dialog.setCancelable(false)
        dialog.show()
        return dialog
    }

    /**
     * 打开权限不足弹窗
     */
    fun showPermissionLowDialog(
        activity: Activity,
        onConfirm: () -> Unit
    ): Dialog {
        // Unlike showPermissionIntroDialog, this dismisses first and then calls onConfirm.
        val dialog = CustomDialog(activity)
        val view: View =
            LayoutInflater.from(activity).inflate(R.layout.dialog_permission_low, null)
        val tvConfirm = view.findViewById<TextView>(R.id.tv_confirm)
        tvConfirm.setOnClickListener {
            dialog.dismiss()
            onConfirm.invoke()
        }
        dialog.setContentView(view)
        dialog.setCancelable(false)
        dialog.show()
        return dialog
    }

    /**
     * 打开权限不足弹窗2
     * @param onConfirm 按点击的按钮回调1～4
     */
    fun showPermissionLowDialog2(
        activity: Activity,
        onConfirm: (Int) -> Unit
    ): Dialog {
        // Each of the four buttons dismisses and then reports its code: confirm 1, confirm-set 2,
        // close 3, i-confirm 4. The fourth button is hidden when PermissionsUtils.isVivoManagement
        // returns null, so code 4 cannot occur in that case.
        val dialog = CustomDialog(activity)
        val view: View =
            LayoutInflater.from(activity).inflate(R.layout.dialog_permission_low2, null)
        val tvConfirm = view.findViewById<TextView>(R.id.tv_confirm)
        val tvConfirmSet = view.findViewById<TextView>(R.id.tv_confirm_set)
        val tvClose = view.findViewById<TextView>(R.id.tv_close)
        val tvIConfirm = view.findViewById<TextView>(R.id.tv_i_confirm)
        if (PermissionsUtils.isVivoManagement(activity) == null) {
            tvIConfirm.visibility = View.GONE
        }
        tvConfirm.setOnClickListener {
            dialog.dismiss()
            onConfirm.invoke(1)
        }

        tvConfirmSet.setOnClickListener {
            dialog.dismiss()
            onConfirm.invoke(2)
        }
        tvClose.setOnClickListener {
            dialog.dismiss()
            onConfirm.invoke(3)
        }
        tvIConfirm.setOnClickListener {
            dialog.dismiss()
            onConfirm.invoke(4)
        }
        dialog.setContentView(view)
        dialog.setCancelable(false)
        dialog.show()
        return dialog
    }

    /**
     * 打开权限设置弹窗
     */
    fun showPermissionSetDialog(
        activity: Activity,
        onConfirm: () -> Unit
    ): Dialog {
        // Reuses the intro layout with the same behaviour as showPermissionIntroDialog: onConfirm
        // first, then dismiss.
        val dialog = CustomDialog(activity)
        val view: View =
            LayoutInflater.from(activity).inflate(R.layout.dialog_permission_intro, null)
        val tvConfirm = view.findViewById<TextView>(R.id.tv_confirm)
        tvConfirm.setOnClickListener {
            onConfirm.invoke()
            dialog.dismiss()
        }
        dialog.setContentView(view)
        dialog.setCancelable(false)
        dialog.show()
        return dialog
    }

    /**
     * 应用内预获取权限提示
     * @param activity
     * @param settingsType 1修改设置权限、2权限修复
     */
    fun showPreReqPermissionDialog(
        activity: Activity,
        settingsType: Int,
        onClick: () -> Unit,

        ): Dialog {
        // settingsType 1 and 2 select the tip text and image; any other value keeps the layout
        // defaults. Open runs onClick and then dismisses; close only dismisses.
        val dialog = CustomDialog(activity)
        val view: View =
            LayoutInflater.from(activity).inflate(R.layout.dialog_pre_req_permission, null)

        val ivTip = view.findViewById<ImageView>(R.id.iv_tip)
        val ivClose = view.findViewById<ImageView>(R.id.iv_close)
        val tvTip = view.findViewById<TextView>(R.id.tv_tip)
        val tvOpen = view.findViewById<TextView>(R.id.tv_open)

        when (settingsType) {
            1 -> {
                tvTip.text = activity.getText(R.string.permission_text_write_settings_tip)
                ivTip.setImageResource(R.drawable.img_write_settings)
            }

            2 -> {
                tvTip.text = activity.getText(R.string.permission_text_fix_tip)
                ivTip.setImageResource(R.drawable.img_permission_fix)
            }
        }
        ivClose.setOnClickListener {
            dialog.dismiss()
        }

        tvOpen.setOnClickListener {
            onClick.invoke()
            dialog.dismiss()

        }
        dialog.setContentView(view)
        dialog.setCancelable(false)
        dialog.show()
        return dialog
    }

    /**
     * 移除设置提示弹窗
     * @param settingsType
     * @param onConfirm 点击确认弹窗
     */
    fun showRemoveSettingsDialog(
        activity: Activity,
        settingsType: Int,
        onConfirm: () -> Unit
    ): Dialog {
        val dialog = CustomDialog(activity)
        val view: View =
            LayoutInflater.from(activity).inflate(R.layout.dialog_remove_settings, null)
        val tvTip = view.findViewById<TextView>(R.id.tv_tip)
        val tvCancel = view.findViewById<TextView>(R.id.tv_cancel)
        val tvConfirm = view.findViewById<TextView>(R.id.tv_confirm)
        // Only types 1 and 2 have tip text. Every other type, ringtone included, gets an empty
        // tip.
        tvTip.text = when (settingsType) {
            1 -> {
                "关闭后您的手机来电时将不再显示该来电秀了，确定关闭吗？"
            }

            2 -> {
                "关闭后您的手机将不再显示该壁纸了，确定关闭吗？"
            }

            else -> ""
        }
        // Confirm calls onConfirm without dismissing, so the caller owns closing the returned
        // dialog. Cancel only dismisses.
        tvConfirm.setOnClickListener {
            onConfirm.invoke()
        }
        tvCancel.setOnClickListener {
            dialog.dismiss()
        }
        dialog.setContentView(view)
        dialog.setCancelable(false)
        dialog.show()
        return dialog
    }

    /**
     * 选择性别弹窗
     */
    fun showSelectSexDialog(
        context: Context,
        onSelect: (Int) -> Unit
    ): Dialog {
        // tvGirl reports 2 and tvMan reports 1. Tapping the root frame or cancel dismisses with no
        // callback.
        val dialog = CustomDialog(context)
        val view: View =
            LayoutInflater.from(context).inflate(R.layout.dialog_select_sex, null)
        val flRoot = view.findViewById<FrameLayout>(R.id.fl_root)
        val tvGirl = view.findViewById<TextView>(R.id.tv_girl)
        val tvMan = view.findViewById<TextView>(R.id.tv_man)
        val tvCancel = view.findViewById<TextView>(R.id.tv_cancel)
        flRoot.setOnClickListener {
            dialog.dismiss()
        }
        tvGirl.clickDelay {
            onSelect(2)
            dialog.dismiss()
        }

        tvMan.clickDelay {
            onSelect(1)
            dialog.dismiss()
        }
        tvCancel.clickDelay {
            dialog.dismiss()
        }
        dialog.setContentView(view)
        dialog.show()
        return dialog
    }

    /**
     * 显示设置结果弹窗
     * @param activity
     * @param settingsType 1来电秀设置、2壁纸设置、3铃声设置
     * @param success true 设置成功，false 设置失败
     * @param onDismiss 弹窗关闭后听回调
     */
    fun showSettingsResultDialog(
        autoDismiss: Boolean,
        activity: Activity,
        settingsType: Int,
        success: Boolean,
        onDismiss: () -> Unit = {},
    ): Dialog {
        // Chooses the success or fail image, then builds the text from a type prefix plus a
        // success or failure word. Type 2 with success false gives the wallpaper prefix followed
        // by the failure word; an unknown type gets the word alone.
        val dialog = CustomDialog(activity)
        val view: View =
            LayoutInflater.from(activity).inflate(R.layout.dialog_settings_success, null)
        val tvTip = view.findViewById<TextView>(R.id.tv_tip)
        val ivResult = view.findViewById<ImageView>(R.id.iv_result)


        if (success) {
            ivResult.setImageResource(R.drawable.img_setting_success)
        } else {
            ivResult.setImageResource(R.drawable.img_setting_fail)
        }
        var text = ""
        when (settingsType) {
            1 -> {
                text = "来电秀设置"
            }

            2 -> {
                text = "壁纸设置"
            }

            3 -> {
                text = "铃声设置"
            }
        }
        text += if (success) {
            "成功"
        } else {
            "失败"
        }
        tvTip.text = text
        // Because onDismiss is bound as the dismiss listener, it runs on every dismissal,
        // including the automatic one below.
        dialog.setOnDismissListener {
            onDismiss()
        }

        // The dismiss is posted before show and runs about 1000 ms after the view is attached.
        if (autoDismiss) {
            view.postDelayed({
                dialog.dismiss()
            }, 1000)
        }

        dialog.setContentView(view)
        dialog.setCancelable(false)
        dialog.show()
        return dialog
    }

    /**
     * 打开分享视频弹窗
     * @param context
     */
    fun showShareVideoDialog(
        context: Context,
        onShare: (Int) -> Unit
    ): Dialog {
        // The four share icons report codes 1 to 4 in layout order. Only codes 1 and 2 also log an
        // analytics event before the callback. Tapping the root frame or cancel dismisses with no
        // callback.
        val dialog = CustomDialog(context)
        val view: View =
            LayoutInflater.from(context).inflate(R.layout.dialog_share_video, null)
        val flRoot = view.findViewById<FrameLayout>(R.id.fl_root)
        val ivShareWechatMoments = view.findViewById<ImageView>(R.id.iv_share_wechat_moments)
        val ivShareWechat = view.findViewById<ImageView>(R.id.iv_share_wechat)
        val ivShareQq = view.findViewById<ImageView>(R.id.iv_share_qq)
        val ivShareQqkj = view.findViewById<ImageView>(R.id.iv_share_qqkj)
        val tvCancel = view.findViewById<TextView>(R.id.tv_cancel)
        flRoot.setOnClickListener {
            dialog.dismiss()
        }
        ivShareWechatMoments.clickDelay {
            MobclickAgent.onEvent(Utils.getApp(), "user_share_vxmoment")
            onShare(1)
            dialog.dismiss()
        }

        ivShareWechat.clickDelay {
            MobclickAgent.onEvent(Utils.getApp(), "user_share_vxfriend")
            onShare(2)
            dialog.dismiss()
        }

        ivShareQq.clickDelay {
            onShare(3)
            dialog.dismiss()
        }

        ivShareQqkj.clickDelay {
            onShare(4)
            dialog.dismiss()
        }

        tvCancel.clickDelay {
            dialog.dismiss()
        }
        dialog.setContentView(view)
        dialog.show()
        return dialog
    }
}
