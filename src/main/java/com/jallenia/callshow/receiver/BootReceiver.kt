/*
 * Starts the incoming-call foreground service after the device finishes booting. Broadcasts with
 * any other action are ignored.
 */
package com.jallenia.callshow.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.core.content.ContextCompat

import com.jallenia.callshow.service.IncomingPhoneService

/**
 * 开机启动广播接收器，在来电服务的运行情况
 */
class BootReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        // Kotlin's String?.equals returns false for a null action, so a broadcast without an
        // action does nothing.
        if (intent.action.equals(Intent.ACTION_BOOT_COMPLETED)) {
            // 开机后重新启动来电服务
            startIncomingPhoneService(context)
        }
    }

    /**
     * 重新启动来电管理的服务
     */
    private fun startIncomingPhoneService(context: Context) {
        // startForegroundService requires the service to call startForeground soon after.
        // IncomingPhoneService does this in onStartCommand.
        ContextCompat.startForegroundService(context, Intent(context, IncomingPhoneService::class.java))
    }
}
