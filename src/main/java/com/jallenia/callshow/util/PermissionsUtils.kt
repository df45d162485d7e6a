/*
 * Collects vendor-specific permission helpers: opening iQOO's or Vivo's per-app permission screen,
 * reading Vivo's lock-screen display state from a content provider, and reading a MIUI app-ops
 * state by reflection. isLockDp chooses among these by ROM. isPermissionsAll combines the runtime
 * permissions checked here with PermissionUtil's overlay, write-settings and background-start
 * checks and with the notification state from NewNotificationUtils.
 */
package com.jallenia.callshow.util

import android.Manifest
import android.app.AppOpsManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Process

import com.jallenia.base.util.RomUtil
import com.jallenia.base.util.Utils

import com.permissionx.guolindev.PermissionX

/**
 * 设备权限、设置相关的方法
 */
object PermissionsUtils {
    /**
     * This app-ops code is handed to checkOpNoThrow in canShowLockView; it differs from the op
     * that PermissionUtil's isGrantedMiBgStart passes.
     */
    private const val OP_BACKGROUND_START_ACTIVITY = 10020


    /************************** 杂七杂八  */
    fun getAppDetailSettingIntent(context: Context): Boolean {
        try {
            // Only Vivo ROMs are handled. iQOO's security app is tried before Vivo's permission
            // manager, and an app counts as installed when it has a launch intent.
            if (RomUtil.isVivo()) {
                // iqoo管理权限区域
                if (context.packageManager.getLaunchIntentForPackage("com.iqoo.secure") != null) {
                    val localIntent = Intent()
                    localIntent.putExtra("packagename", context.packageName)
                    localIntent.component = ComponentName(
                        "com.iqoo.secure",
                        "com.iqoo.secure.safeguard.SoftPermissionDetailActivity"
                    )
                    context.startActivity(localIntent)
                    return true
                }

                // vivo管理权限区域
                if (context.packageManager.getLaunchIntentForPackage("com.vivo.permissionmanager") != null) {
                    val localIntent = Intent()
                    localIntent.putExtra("packagename", context.packageName)
                    localIntent.component = ComponentName(
                        "com.vivo.permissionmanager",
                        "com.vivo.permissionmanager.activity.SoftPermissionDetailActivity"
                    )
                    context.startActivity(localIntent)
                    return true
                }
            }
        } catch (ignore: Exception) {
        }
        // Reached on other ROMs, when neither app is present, or when starting the screen threw,
        // so the caller can fall back to another page.
        return false
    }

    /**
     * Returns the launch intent of the iQOO security app, otherwise that of Vivo's permission
     * manager, otherwise null, and starts nothing itself.
     */
    fun isVivoManagement(context: Context): Intent? {
        try {
            // iqoo管理权限区域
            val intent2: Intent? = context.packageManager.getLaunchIntentForPackage("com.iqoo.secure")
            if (intent2 != null) {
                return intent2
            }

            // vivo管理权限区域
            val intent: Intent? =context.packageManager.getLaunchIntentForPackage("com.vivo.permissionmanager")
            if (intent != null) {
                return intent
            }
        } catch (ignore: Exception) {
        }
        return null
    }

    /**
     * 获取锁屏显示状态
     */
    fun getVivoLockStatus(context: Context): Int {
        val packageName: String = context.getPackageName()
        val parse = Uri.parse("content://com.vivo.permissionmanager.provider.permission/control_locked_screen_action")
        try {
            val query = context.getContentResolver()
                .query(parse, null, "pkgname = ?", arrayOf(packageName), null)
            if (query != null) {
                // The body always returns, so this loop runs at most once and acts as a check for
                // a first row.
                while (query.moveToFirst()) {
                    val resultCode = query.getInt(query.getColumnIndex("currentstate"))
                    query.close()
                    return resultCode
                }
                query.close()
            }
        } catch (th: Throwable) {
            th.printStackTrace()
        }
        // 2 is the fallback for a missing provider, no row or a failed query; isLockDp treats it
        // as no Vivo answer and moves on.
        return 2
    }

    /**
     * 是否有锁屏显示权限
     */
    fun isLockDp(context: Context): Boolean {
        // A Vivo state of 2 falls through to the MIUI and default checks. Any other state queries
        // the provider again, and only 0 counts as allowed, so a state of 1 returns false.
        if (RomUtil.isVivo() && getVivoLockStatus(context) != 2) {
            return if (getVivoLockStatus(context) == 0) {
                true
            } else {
                false
            }
        }
        if (RomUtil.isMiui()) {
            return canShowLockView(context)
        }
        return true
    }

    /**
     * 获取 小米 锁屏显示状态
     */
    fun canShowLockView(context: Context): Boolean {
        try {
            val ops = context.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
            // getDeclaredMethod looks the method up on AppOpsManager itself; a missing method or a
            // failed call is logged and gives false.
            val method = AppOpsManager::class.java.getDeclaredMethod(
                "checkOpNoThrow",
                Integer.TYPE,
                Integer.TYPE,
                String::class.java
            )
            val result =
                method.invoke(ops, OP_BACKGROUND_START_ACTIVITY, Process.myUid(), context.packageName) as Int
            return result == AppOpsManager.MODE_ALLOWED
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return false
    }

    /**
     * 是否所有权限都已授予
     */
    fun isPermissionsAll(context: Context): Boolean {
        // This is stricter than PermissionUtil.isGrantedAll: it also needs SET_WALLPAPER, the ROM
        // background-start state and enabled notifications.
        val runtimePermissionsGranted = isGrantedRuntimePermissionsAll()
        val overlayPermission = PermissionUtil.isGrantedFloatingWindow()
        return runtimePermissionsGranted && overlayPermission && PermissionUtil.isGrantedWriteSettings()
                && PermissionUtil.isGrantedBgStart()
                && NewNotificationUtils.isNotificationEnabled(context)
    }

    fun isGrantedRuntimePermissionsAll(): Boolean {
        return (PermissionX.isGranted(
            Utils.getApp(),
            Manifest.permission.CALL_PHONE
        )
                && PermissionX.isGranted(Utils.getApp(), Manifest.permission.READ_PHONE_STATE)
                && PermissionX.isGranted(Utils.getApp(), Manifest.permission.READ_CALL_LOG)
                && PermissionX.isGranted(Utils.getApp(),Manifest.permission.READ_CONTACTS)
                && PermissionX.isGranted(Utils.getApp() , Manifest.permission.WRITE_EXTERNAL_STORAGE)
                && PermissionX.isGranted(Utils.getApp(), Manifest.permission.SET_WALLPAPER)
                && PermissionUtil.isGrantedAnswerPhoneCall())
    }
}
