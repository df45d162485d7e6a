/*
 * Builds silent, auto-cancelling notifications whose channel id is the app's package name. On
 * Android 8 and later, the channel is created on the first getNotification call of each instance
 * and remembered in notificationChannel. Callers post the returned Notification through mManager.
 */
package com.jallenia.callshow.util

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.ContextWrapper
import android.os.Build

import androidx.annotation.RequiresApi
import androidx.core.app.NotificationCompat

import com.qq.e.R

/**
 *通知栏帮助类
 */

class NotificationUtils(val context: Context) : ContextWrapper(context) {
    private var notificationChannel: NotificationChannel? = null
    val mManager: NotificationManager


    init {
        mManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    }

    @RequiresApi(Build.VERSION_CODES.O)
    private fun createChannels() {
        // The guard works per instance only; a new instance creates the channel again, which
        // NotificationManager allows for an existing id.
        if (notificationChannel != null) {
            return
        }
        val name: String = context.getString(R.string.app_name)
        // The channel id is the package name, the same id getNotification hands to
        // NotificationCompat.Builder, so the notification lands in this channel.
        val channel = NotificationChannel(
            context.packageName, name,
            NotificationManager.IMPORTANCE_DEFAULT
        )
        channel.enableLights(false) // 设置提示灯
        channel.enableVibration(false) // 设置震动
        // With lights, vibration and sound all off, the channel is silent; from Android 8 on,
        // these channel settings decide this rather than the builder's.
        channel.setSound(null, null)
        channel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE) // 锁屏时隐藏通知内容
        notificationChannel = channel
        mManager.createNotificationChannel(channel)
    }

    fun getNotification(title: String, content: String, intent: PendingIntent): Notification {
        // Must run before build so that the channel named in the builder exists; below Android 8
        // there are no channels (the class is missing) and the builder ignores the id.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) createChannels()
        // setSound(null) and an empty vibration pattern keep the notification silent below Android
        // 8, where the builder's own settings apply.
        return NotificationCompat.Builder(context, context.packageName)
            .setContentTitle(title)
            .setContentText(content)
            .setContentIntent(intent)
            .setSmallIcon(com.cssf.luckcallshow.R.mipmap.icon_app_logo)
            .setWhen(System.currentTimeMillis()) //设置通知时间
            .setAutoCancel(true) //点击后自动消失
            .setSound(null)
            .setVibrate(LongArray(0)).build()
    }
}
