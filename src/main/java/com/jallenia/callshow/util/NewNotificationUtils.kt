/*
 * Checks and rebinds the app's notification listener access.
 */
package com.jallenia.callshow.util

import android.content.ComponentName
import android.content.Context
import android.content.pm.PackageManager
import android.provider.Settings
import com.jallenia.callshow.service.ListenerService

/**
 * 通知使用权（ListenerService）相关
 */
object NewNotificationUtils {
    /**
     * 本应用的通知监听服务是否已获授权
     */
    fun isNotificationEnabled(context: Context): Boolean {
        // The secure setting holds colon-separated flattened component names. A missing value
        // becomes an empty string, which matches nothing.
        val flat = Settings.Secure.getString(context.contentResolver, "enabled_notification_listeners") ?: ""
        // Only the package is compared, so any listener component of this app counts as granted.
        return flat.split(":").any { ComponentName.unflattenFromString(it)?.packageName == context.packageName }
    }

    /**
     * 先禁用再按 enable 启用 ListenerService 组件，让系统重新绑定它
     */
    fun toggleNotificationListenerService(context: Context, enable: Boolean) {
        val pm = context.packageManager
        val component = ComponentName(context, ListenerService::class.java)
        // DONT_KILL_APP keeps the process alive while the component state changes. With enable
        // false, the service is left disabled.
        pm.setComponentEnabledSetting(component, PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP)
        if (enable) {
            pm.setComponentEnabledSetting(component, PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP)
        }
    }
}
