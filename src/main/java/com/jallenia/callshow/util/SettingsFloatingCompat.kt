/*
 * Reports whether the app may draw overlays, either through Settings.canDrawOverlays or through a
 * reflective AppOps check.
 */
package com.jallenia.callshow.util

import android.app.AppOpsManager
import android.content.Context
import android.os.Binder
import android.os.Build
import android.provider.Settings

/**
 * 悬浮窗权限检查：API 23 起用 Settings.canDrawOverlays，之前查 AppOps（OP_SYSTEM_ALERT_WINDOW = 24）
 */
object SettingsFloatingCompat {
    fun canDrawOverlays(context: Context, checkOps: Boolean, log: Boolean): Boolean {
        // checkOps forces the AppOps path even on API 23 and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !checkOps) {
            return Settings.canDrawOverlays(context)
        }
        return try {
            val ops = context.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
            // checkOp is looked up by reflection. Any exception returns false, and the stack trace
            // prints only when log is true.
            val method = AppOpsManager::class.java.getMethod("checkOp", Int::class.java, Int::class.java, String::class.java)
            method.invoke(ops, 24, Binder.getCallingUid(), context.packageName) == AppOpsManager.MODE_ALLOWED
        } catch (e: Exception) {
            if (log) e.printStackTrace()
            false
        }
    }
}
