/*
 * Walks the user through a fixed chain of permission steps, with one status icon per step.
 * requestCode holds the current step, and onResume re-runs it, so each time the user comes back
 * from a system settings screen the step rechecks its grant and either asks again or moves on. The
 * order is 1000 (runtime permissions via PermissionX), 1001 overlay, 1005 notification access,
 * 1002 write settings, 1003 background start, then 10066, which falls into the else branch and
 * closes the screen. Handler message 1 shows a guide screen over settings, and message 2 retries
 * the runtime request.
 */
package com.jallenia.callshow.ui.func.ui

import android.Manifest
import android.app.ActivityManager
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Message
import android.provider.Settings
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.cssf.luckcallshow.R
import com.jallenia.base.base.AdBaseActivity
import com.jallenia.base.base.BaseViewModel
import com.jallenia.base.util.LoadingUtils
import com.jallenia.base.util.LogUtil
import com.jallenia.base.util.ViewUtil
import com.jallenia.callshow.util.DialogHelper
import com.jallenia.callshow.util.NewNotificationUtils
import com.jallenia.callshow.util.PermissionUtil
import com.jallenia.callshow.util.PermissionsUtils
import com.gyf.immersionbar.ImmersionBar
import unnamed.ActivityCheckPermissionBinding
import com.permissionx.guolindev.PermissionX as PermissionManager
import com.permissionx.guolindev.request.PermissionBuilder as PermissionRequest
import com.permissionx.guolindev.request.ExplainScope as PermissionScope
import unnamed.ToastUtil

/**
 * 来电秀权限检测
 */
class CheckPermissionActivity :
    AdBaseActivity<BaseViewModel<*>, ActivityCheckPermissionBinding>() {

    private var introDialog: Dialog? = null
    private var guideDialog: Dialog? = null
    private var resultDialog: Dialog? = null
    private var permissionRequest: PermissionRequest? = null
    /**
     * Step to rerun on resume; starts at the runtime-permission step and is reassigned as each
     * step begins.
     */
    private var requestCode = 1000

    override fun getLayoutId(): Int {
        return R.layout.activity_check_permission
    }

    override fun initDataObserver() {
    }

    override fun initView() {
        ImmersionBar.with(this)
            .titleBar(mDataBinding.statusBarView)
            .init()
        findViewById<TextView>(com.jallenia.ad.R.id.tv_title).text = "开启权限"
        ViewUtil.showIf(mDataBinding.flLockscreen, true)
        initListener()
    }

    private fun initListener() {
        findViewById<ImageView>(R.id.iv_back).setOnClickListener(::onBackClick)
    }

    private fun onBackClick(view: View) {
        finish()
    }

    /**
     * 请求步骤
     * 1、所有的权限合并一起申请
     * 2、申请悬浮窗权限
     * 3、申请通知使用权
     * 4、申请Setting权限
     * 5、申请后台弹出界面权限、自启权限
     */
    private fun requestStep(actionCode: Int) {
        when (actionCode) {
            1000 -> {
                requestCode = 1000
                //所有权限都申请
                if (permissionRequest?.currentDialog?.isShowing == true) {
                    // Skips a second request while PermissionX still has its dialog open, so
                    // repeated resumes don't stack requests.
                    return
                }
                permissionRequest =
                    PermissionManager.init(this).permissions(getRequiredPermissions())
                // Denials that need a reason show the reason dialog; the final result goes to
                // onPermissionResult either way.
                permissionRequest!!.onExplainRequestReason { scope, deniedList ->
                    showDeniedDialog(scope, deniedList)
                }
                    .request { allGranted, grantedList, deniedList ->
                        onPermissionResult(allGranted, grantedList, deniedList)
                    }
            }

            //1001 -> request悬浮窗权限
            1001 -> {
                requestCode = 1001
                if (!PermissionUtil.isGrantedFloatingWindow()) {
                    setStepIcon(1001, false)
                    PermissionUtil.requestFloatWindowPemission(this)
                    sendGuideTip("找到【悬浮窗】并打开权限")
                } else {
                    // Overlay already granted: mark it and go straight on to notification access,
                    // so granted steps chain recursively within one call.
                    setStepIcon(1001, true)
                    //request通知使用权
                    requestStep(1005)
                }
            }
            //1002 -> request修改系统设置
            1002 -> {
                requestCode = 1002
                if (!PermissionUtil.isGrantedWriteSettings()) {
                    setStepIcon(1002, false)
                    PermissionUtil.requestWriteSettingsPemission(this)
                    sendGuideTip("找到【允许修改系统设置】并打开权限")
                } else {
                    setStepIcon(1002, true)
                    requestStep(1003)
                }
            }
            //1003、1004 -> request后台弹出界面、自启权限
            1003, 1004 -> {
                requestCode = 1003
                if (!PermissionUtil.isGrantedBgStart()) {
                    setStepIcon(1003, true)
                    // Falls back to the app's own settings screen when the detail-settings launch
                    // reports false.
                    if (!PermissionsUtils.getAppDetailSettingIntent(this)) {
                        PermissionUtil.toSelfSettingsActivity(this)
                    }
                    sendGuideTip("找到\n【后台弹出界面】\n【锁屏显示】\n【自启动】\n并打开权限")
                } else {
                    // 10066 matches no case in the when, so the else branch ends the flow.
                    requestCode = 10066
                    requestStep(10066)
                }
            }
            //request通知权限
            1005 -> {
                requestCode = 1005
                if (!NewNotificationUtils.isNotificationEnabled(this)) {
                    setStepIcon(1005, false)
                    try {
                        val intent =
                            Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS)
                        startActivity(intent)
                    } catch (e: Exception) {
                        NewNotificationUtils.toggleNotificationListenerService(
                            this, true
                        )
                        setStepIcon(1005, true)
                        requestStep(1002)
                    }
                } else {
                    //request通知权限
                    NewNotificationUtils.toggleNotificationListenerService(
                        this, true
                    )
                    setStepIcon(1005, true)
                    //request修改系统设置
                    requestStep(1002)
                }
            }

            else -> {
                // Reached with any unlisted code; the step chain arrives here with 10066.
                runAfterLoading {
                    ToastUtil.show("权限配置完成")
                    finish()
                }
            }
        }
    }

    /**
     * 权限被拒时提示手动开启
     */
    private fun showDeniedDialog(scope: PermissionScope, deniedList: List<String>) {
        val message = "你需要手动开启需要权限！"
        scope.showRequestReasonDialog(deniedList, message, "去开启", "拒绝")
    }

    /**
     * Shows the loading dialog for one second, then closes it and runs the action on the activity
     * handler.
     */
    private fun runAfterLoading(action: () -> Unit) {
        LoadingUtils.showLoadingDialog(this)
        mHandler.postDelayed({
            LoadingUtils.closeDialog()
            action.invoke()
        }, 1000)
    }

    /**
     * 权限申请结果回调
     */
    private fun onPermissionResult(
        allGranted: Boolean,
        grantedList: List<String>,
        deniedList: List<String>
    ) {
        // Rechecks each permission directly instead of using allGranted, so a grant from an
        // earlier round also counts. Example: all seven granted leads to step 1001; one still
        // denied queues message 2 for a retry one second later.
        if (getRequiredPermissions().all {
                PermissionManager.isGranted(this, it)
            }) {
            //所有权限都通过则申请悬浮窗权限
            setStepIcon(1000, true)
            //request悬浮窗权限
            requestStep(1001)
        } else {
            //延迟后重新申请
            mHandler.removeMessages(2)
            // Removing any pending message 2 first keeps at most one retry queued.
            mHandler.sendEmptyMessageDelayed(2, 1000)
        }
    }

    override fun handleMsg(msg: Message): Boolean {
        when (msg.what) {
            1 -> {
                val topActivity = getTopActivityName(this)
                LogUtil.e("当前顶部activity:  $topActivity")
                // The guide is launched only when some other screen, such as the settings page
                // just opened, is on top; if this activity or the guide is already on top, nothing
                // is launched.
                if (topActivity != "PermissionGuideActivity" &&
                    topActivity != "CheckPermissionActivity"
                ) {
                    val tip = msg.obj as String
                    val intent = Intent(this, PermissionGuideActivity::class.java)
                    intent.putExtra("tip", tip)
                    startActivity(intent)
                }
            }
            2 -> {
                setStepIcon(1000, false)
                requestStep(1000)
            }
            else -> {

            }
        }
        return super.handleMsg(msg)
    }

    // 获取当前顶部的Activity名称
    private fun getTopActivityName(context: Context): String? {
        val am = context.getSystemService(ACTIVITY_SERVICE) as ActivityManager
        // Only the first task is read; an empty list gives an empty name and a task with no top
        // activity gives null, neither of which matches the two names checked.
        val taskInfo = am.getRunningTasks(1)
        return if (taskInfo.isNotEmpty()) {
            val componentName = taskInfo[0].topActivity
            componentName?.className?.substringAfterLast('.')
        } else {
            ""
        }
    }

    private fun sendGuideTip(tip: String) {
        // Drops a pending tip so only the latest one is shown; the 200 ms delay gives the launched
        // settings screen time to reach the top before the check runs.
        mHandler.removeMessages(1)
        val message = mHandler.obtainMessage(1, tip)
        mHandler.sendMessageDelayed(message, 200)
    }

    /**
     * 获取需要的权限
     */
    private fun getRequiredPermissions(): ArrayList<String> {
        // Builds a new list on each call: six permissions here plus ANSWER_PHONE_CALLS, seven in
        // all, used both for the request and for the recheck in onPermissionResult.
        val requiredPermissions = arrayListOf(
            Manifest.permission.CALL_PHONE,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.READ_CALL_LOG,
            Manifest.permission.READ_CONTACTS,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.SET_WALLPAPER
        )
        requiredPermissions.add(Manifest.permission.ANSWER_PHONE_CALLS)
        return requiredPermissions
    }

    private fun setStepIcon(step: Int, granted: Boolean) {
        val res =
            if (granted) com.cssf.luckcallshow.R.drawable.icon_permission_success else com.cssf.luckcallshow.R.drawable.icon_permission_fail
        // Codes 1003 and 1004 share the background-start icon; any other code changes nothing.
        when (step) {
            1000 -> mDataBinding.ivPermissionStatus.setImageResource(res)
            1001 -> mDataBinding.ivFloatWindowStatus.setImageResource(res)
            1002 -> mDataBinding.ivWriteSettingsStatus.setImageResource(res)
            1003, 1004 -> mDataBinding.ivBgStartStatus.setImageResource(res)
            1005 -> mDataBinding.ivNotificationStatus.setImageResource(res)
        }
    }

    override fun onDestroy() {
        // Dialogs are closed before super.onDestroy so none outlives the window.
        LoadingUtils.closeDialog()
        guideDialog?.dismiss()
        introDialog?.dismiss()
        resultDialog?.dismiss()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // The first resume shows the intro dialog, whose callback starts the current step; later
        // resumes, with that dialog gone, rerun the step after the one-second loading pause.
        if (introDialog == null) {
            introDialog = DialogHelper.showPermissionIntroDialog(this) {
                requestStep(requestCode)
            }
        } else if (!introDialog!!.isShowing) {
            runAfterLoading {
                requestStep(requestCode)
            }
        }
    }
}
