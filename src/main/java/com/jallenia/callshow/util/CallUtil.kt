/*
 * Answers and ends phone calls through TelecomManager first. If that throws, or when ending
 * returns false, a fallback runs instead: a headset-hook key press sent to the telecom media
 * session, or an ENDCALL key event run as a shell command. Failures are logged and never thrown to
 * callers.
 */
package com.jallenia.callshow.util

import android.annotation.SuppressLint
import android.content.ComponentName
import android.content.Context
import android.media.session.MediaSessionManager
import android.telecom.TelecomManager
import android.view.KeyEvent
import com.jallenia.base.util.LogUtil
import com.jallenia.base.util.Utils
import com.jallenia.callshow.service.ListenerService

/**
 * 实现一些关于电话的操作
 */
object CallUtil {
    /**
     * 接听电话
     */
    @SuppressLint("MissingPermission")
    fun answerCall() {
        kotlin.runCatching {
            val tm = Utils.getApp().getSystemService(Context.TELECOM_SERVICE) as TelecomManager
            tm.acceptRingingCall()
        }.onFailure {
            LogUtil.e(it)
            // The fallback runs only when the Telecom call throws, for example without the
            // answer-calls permission; its Boolean result is ignored here.
            connectCall() //接受电话
        }
    }

    /**
     * 挂断电话
     */
    @SuppressLint("MissingPermission")
    fun endCall(): Boolean {
        var result = false
        // result is what the Telecom call returns. When it returns false or throws, it takes the
        // result of the key-event fallback.
        kotlin.runCatching {
            val tm = Utils.getApp().getSystemService(Context.TELECOM_SERVICE) as TelecomManager
            result = tm.endCall() || disconnectCall()
        }.onFailure {
            result = disconnectCall()//断开电话
            LogUtil.e(it)
        }
        return result
    }

    /**
     * 接听电话
     * 向通话会话发送耳机按键事件
     */
    private fun connectCall(): Boolean {
        try {
            val mediaSessionManager = Utils.getApp().getSystemService(Context.MEDIA_SESSION_SERVICE) as MediaSessionManager
            val mediaControllers =
                mediaSessionManager.getActiveSessions(ComponentName(Utils.getApp(), ListenerService::class.java))
            for (controller in mediaControllers) {
                if ("com.android.server.telecom" == controller.packageName) {
                    // A down event followed by an up event forms one press of the headset hook. It
                    // is sent only to the first session owned by the telecom server package, and
                    // the loop stops after it.
                    controller.dispatchMediaButtonEvent(
                        KeyEvent(
                            KeyEvent.ACTION_DOWN,
                            KeyEvent.KEYCODE_HEADSETHOOK
                        )
                    )
                    controller.dispatchMediaButtonEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_HEADSETHOOK))
                    break
                }
            }
        } catch (e: Exception) {
            LogUtil.e(e)
        }
        // Returns true even when no telecom session was found or the dispatch threw.
        return true
    }

    /**
     * 断开电话
     *
     */
    private fun disconnectCall(): Boolean {
        kotlin.runCatching {
            // Success here only means the process was started; its exit status is not read.
            Runtime.getRuntime().exec("input keyevent " + KeyEvent.KEYCODE_ENDCALL);
        }.onFailure {
            LogUtil.e(it)
            return false
        }
        return true
    }
}
