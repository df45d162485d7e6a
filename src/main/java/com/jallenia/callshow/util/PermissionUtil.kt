/*
 * Checks and requests the permissions the app relies on: runtime permissions through PermissionX,
 * overlay and write-settings access through system settings screens, notification-listener access,
 * and background-start states read from MIUI app-ops or a Vivo content provider. The navigation
 * helpers open vendor auto-start managers, and each failed attempt falls back to the next
 * candidate and finally to the app's own details page. Status checks use the application context
 * from Utils, so they run without an Activity, while the request methods need a Fragment or a
 * Context to start screens from.
 */
package com.jallenia.callshow.util

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.AppOpsManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings

import androidx.fragment.app.Fragment

import com.jallenia.base.util.RomUtil
import com.jallenia.base.util.Utils

import java.util.Locale

import com.permissionx.guolindev.callback.RequestCallback
import com.permissionx.guolindev.PermissionX

/**
 * 权限帮助类
 */
object PermissionUtil {


    /**
     * Picks a vendor auto-start screen by Build.BRAND, lower-cased so that "HUAWEI" and "Huawei"
     * both match. An unlisted brand, or any failure that escapes an inner fallback, ends on the
     * app details page.
     */
    fun toAutoStartSettingActivity(context: Context) {
        try {
            val manufacturer = Build.BRAND
            when (manufacturer.lowercase(Locale.getDefault())) {
                "huawei", "honor" -> {
                    // Two Huawei activity names are tried in turn; if the second also fails, the
                    // outer catch takes over.
                    try {
                        toSpecifiedActivity(
                            "com.huawei.systemmanager",
                            "com.huawei.systemmanager.startupmgr.ui.StartupNormalAppListActivity"
                        )
                    } catch (e: Exception) {
                        toSpecifiedActivity(
                            "com.huawei.systemmanager",
                            "com.huawei.systemmanager.optimize.bootstart.BootStartActivity"
                        )
                    }
                }

                "xiaomi" -> toSpecifiedActivity(
                    "com.miui.securitycenter",
                    "com.miui.permcenter.autostart.AutoStartManagementActivity"
                )

                "meizu" -> toSpecifiedActivity(
                    "com.meizu.safe",
                    "com.meizu.safe.permission.SmartBGActivity"
                )

                "oppo" -> {
                    // Four package launchers are tried in turn, each failure moving on to the
                    // next, with the app details page as the last resort.
                    try {
                        toSpecifiedHomeActivity("com.coloros.phonemanager")
                    } catch (e: Exception) {
                        try {
                            toSpecifiedHomeActivity("com.oppo.safe")
                        } catch (e1: Exception) {
                            try {
                                toSpecifiedHomeActivity("com.coloros.oppoguardelf")
                            } catch (e2: Exception) {
                                try {
                                    toSpecifiedHomeActivity("com.coloros.safecenter")
                                } catch (e3: Exception) {
                                    toSelfSettingsActivity(context)
                                }
                            }
                        }
                    }
                }

                "ulong" -> toSpecifiedActivity(
                    "com.yulong.android.coolsafe",
                    ".ui.activity.autorun.AutoRunListActivity"
                )

                "oneplus" -> toSpecifiedActivity(
                    "com.oneplus.security",
                    "com.oneplus.security.chainlaunch.view.ChainLaunchAppListActivity"
                )

                "samsung" -> {
                    // Two Samsung package names are tried; a second failure reaches the outer
                    // catch.
                    try {
                        toSpecifiedHomeActivity("com.samsung.android.sm_cn")
                    } catch (e: Exception) {
                        toSpecifiedHomeActivity("com.samsung.android.sm")
                    }
                }

                else -> toSelfSettingsActivity(context)
            }
        } catch (e: Exception) {
            toSelfSettingsActivity(context)
        }
    }

    /**
     * 已得到铃声操作权限
     */
    fun isGrantRingtone(): Boolean = isGrantedWriteExternal() && isGrantedWriteSettings()

    /**
     * 跳转至应用设置页面
     */
    fun toSelfSettingsActivity(context: Context) {
        val localIntent = Intent()
        // An Activity context starts the screen in its own task, but other contexts have no task,
        // so FLAG_ACTIVITY_NEW_TASK is needed for them.
        if (context !is Activity) {
            localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        localIntent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
        // The package URI tells the app details screen which app to show, here this one.
        localIntent.data = Uri.fromParts("package", context.packageName, null)
        context.startActivity(localIntent)
    }

    /**
     * 跳转至手机设置页面
     */
    private fun toMobileSettingActivity(context: Context) {
        val intent = Intent("android.settings.SETTINGS")
        if (context !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
    }

    /**
     * Starts an explicit component from the application context, hence FLAG_ACTIVITY_NEW_TASK. A
     * missing activity or a refused start throws to the caller, whose catch picks the next
     * candidate.
     */
    private fun toSpecifiedActivity(packageName: String, activityName: String) {
        val context: Context = Utils.getApp()
        val intent = Intent()
        intent.component = ComponentName(packageName, activityName)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    private fun toSpecifiedHomeActivity(packageName: String) {
        val context: Context = Utils.getApp()
        // A package that isn't installed gives a null launch intent, and the exception
        // startActivity then raises is what moves the Oppo and Samsung chains on to their next
        // candidate.
        context.startActivity(context.packageManager.getLaunchIntentForPackage(packageName))
    }

    /**
     * 获取当前应用是否有悬浮窗权限
     */
    fun isGrantedFloatingWindow(): Boolean {
        // The answer comes entirely from SettingsFloatingCompat, asked with the application
        // context.
        return SettingsFloatingCompat.canDrawOverlays(Utils.getApp(), false, false)
    }

    /**
     * 打开悬浮窗权限设置页面
     */

    fun requestFloatWindowPemission(context: Context) {
        // Unlike requestWriteSettingsPemission, this adds no FLAG_ACTIVITY_NEW_TASK, so it expects
        // an Activity context.
        val intent = Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION)
        intent.data = Uri.parse("package:" + context.packageName)
        context.startActivity(intent)
    }

    /**
     * 打开写入权限设置页面
     */

    fun requestWriteSettingsPemission(context: Context) {
        val intent = Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS)
        intent.data = Uri.parse("package:" + context.packageName)
        if (context !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
    }

    /**
     * 获取获得写入权限状态
     */
    fun isGrantedWriteSettings(): Boolean {
        return Settings.System.canWrite(Utils.getApp())
    }

    fun isGrantedNotificationListener(): Boolean {
        val packageNames: String = Settings.Secure.getString(
            Utils.getApp().contentResolver,
            "enabled_notification_listeners"
        ) ?: ""
        // The setting holds the enabled listener components as one string, or null when none are
        // set, which the elvis turns into an empty string. A substring match on the package name
        // then finds any listener belonging to this app.
        return packageNames.contains(Utils.getApp().packageName)
    }

    /**
     * 获得锁屏时后台显示权限状态
     */
    fun isGrantedBgStart(): Boolean {
        // Only MIUI and Vivo get a real check; on every other ROM, background start counts as
        // granted.
        return if (RomUtil.isMiui()) {
            isGrantedMiBgStart()
        } else if (RomUtil.isVivo()) {
            isGrantedVivoBgStart()
        } else {
            true
        }
    }

    private fun isGrantedMiBgStart(): Boolean {
        val ops = Utils.getApp().getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
        try {
            val op = 10021
            // Reflection reaches the integer-op overload of checkOpNoThrow, called with op, uid
            // and package in that order. A missing method or any failed call is logged and read as
            // not granted.
            val method = ops.javaClass.getMethod(
                "checkOpNoThrow", Integer.TYPE,
                Integer.TYPE, String::class.java
            )
            val result = method.invoke(
                ops, op, android.os.Process.myUid(),
                Utils.getApp().packageName
            ) as Int
            return result == AppOpsManager.MODE_ALLOWED
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    @SuppressLint("Range")
    private fun isGrantedVivoBgStart(): Boolean {
        val uri = Uri.parse("content://com.vivo.permissionmanager.provider.permission/start_bg_activity")
        //选择条件
        val selection = "pkgname = ?"
        // 查询条件
        val selectionArgs = arrayOf(Utils.getApp().packageName)
        // Starts at 1 so that a null cursor, no matching row or a failed query all count as
        // denied; only a currentstate of 0 returns true.
        var result = 1
        //查询
        try {
            // use closes the cursor even when reading it throws, and it accepts the null cursor
            // the resolver may return.
            Utils.getApp().contentResolver.query(uri, null, selection, selectionArgs, null).use { cursor ->
                if (cursor != null && cursor.moveToFirst()) {
                    // getColumnIndex gives -1 for a missing column, getInt then throws, and the
                    // catch leaves result at 1.
                    result = cursor.getInt(cursor.getColumnIndex("currentstate"))
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return result == 0
    }

    /**
     * 获取获得外部储存写权限状态
     */
    fun isGrantedWriteExternal(): Boolean {
        // Reports only the current grant state and requests nothing.
        return PermissionX.isGranted(
            Utils.getApp(),
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
    }

    /**
     * 获取获得通话接听权限状态
     */
    fun isGrantedAnswerPhoneCall(): Boolean {
        return PermissionX.isGranted(
            Utils.getApp(),
            Manifest.permission.ANSWER_PHONE_CALLS
        )
    }


    /**
     * 获取是否所有权限都已授予
     */
    fun isGrantedAll(): Boolean {

        // The runtime permissions come first, then the overlay and write-settings states. && stops
        // at the first false, so a denied early permission skips the later checks without changing
        // the result.
        return PermissionX.isGranted(Utils.getApp(), Manifest.permission.READ_PHONE_STATE)
                && PermissionX.isGranted(Utils.getApp(), Manifest.permission.READ_CALL_LOG)
                && PermissionX.isGranted(Utils.getApp(),Manifest.permission.READ_CONTACTS)
                && PermissionX.isGranted(Utils.getApp(), Manifest.permission.CALL_PHONE)
                && isGrantedFloatingWindow()
                && isGrantedAnswerPhoneCall()
                && isGrantedWriteSettings()
                && isGrantedWriteExternal()
    }

    /**
     * 申请写入权限
     */
    fun requestWriteExternalPermission(activity: Fragment, call: RequestCallback) {
                // PermissionX runs the request through the given Fragment and reports the granted
                // and denied lists to call.
                PermissionX
                    .init(activity)
                    .permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .request(call)
    }


    /**
     * 申请通用权限
     */
    fun requestCommonPermission(activity: Fragment, call: RequestCallback) {
        // These are the runtime permissions asked for in one request, the same set isGrantedAll
        // checks with PermissionX.isGranted. Overlay and write-settings need their own settings screens.
        val permission = mutableListOf(
            Manifest.permission.CALL_PHONE,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.READ_CALL_LOG,
            Manifest.permission.READ_CONTACTS,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
        )
        // ANSWER_PHONE_CALLS joins the same single request, so call gets one result covering all
        // six permissions.
        permission.add(Manifest.permission.ANSWER_PHONE_CALLS);

        PermissionX
            .init(activity)
            .permissions(permission)
            .request(call)
    }

}
