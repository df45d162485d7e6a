/*
 * Turns phone-state broadcasts into IncomingPhoneEvent posts on the default EventBus, which
 * IncomingPhoneService consumes. A ringing state posts isRinging true with the caller's number,
 * while off-hook and idle post false with no number. Outgoing-call broadcasts and broadcasts
 * without an action are ignored. When a ringing broadcast carries no number, a PhoneStateListener
 * is registered instead. The system's callback on registration supplies the number, and the
 * listener then unregisters itself.
 */
package com.jallenia.callshow.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.telephony.PhoneStateListener
import android.telephony.TelephonyManager
import android.text.TextUtils

import com.jallenia.base.util.LogUtil
import com.jallenia.base.util.Utils

import org.greenrobot.eventbus.EventBus
import unnamed.IncomingPhoneEvent

/**
 * 监听打电话开始和结束的广播，也可用来获取通话呼入呼出以及通话号码
 */
class IncomingPhoneReceiver : BroadcastReceiver() {

    /**
     * Built once by getPhoneStateListener and reused, so every tm.listen call registers the same
     * object.
     */
    private var phoneStateListener: PhoneStateListener? = null

    /** 已注册监听的次数 */
    private var callCount = 0
    /* 最多注册监听的次数 */
    private val MAX_LISTEN_VALUE = 5

    override fun onReceive(context: Context, intent: Intent) {
        // This branch is left empty on purpose: outgoing calls and broadcasts without an action
        // post no event.
        if (TextUtils.isEmpty(intent.action) || intent.action == Intent.ACTION_NEW_OUTGOING_CALL) {
            // 去电
        } else {
            val tm: TelephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            // The state comes from TelephonyManager rather than from the broadcast extras, so it
            // reflects the current call state.
            if (tm.callState == TelephonyManager.CALL_STATE_RINGING) {
                // 来电，则走来电的服务，则不监听电话
                val receiverPhoneNumber = intent.getStringExtra(TelephonyManager.EXTRA_INCOMING_NUMBER)
                if (!TextUtils.isEmpty(receiverPhoneNumber)) {
                    // The !! cannot fail here because the isEmpty check above has just ruled out
                    // null.
                    handleCallState(TelephonyManager.CALL_STATE_RINGING, receiverPhoneNumber!!)
                } else {
                    // Registrations are capped at MAX_LISTEN_VALUE (5) per instance, and each
                    // listener unregisters after its first callback, so listeners don't pile up.
                    if (MAX_LISTEN_VALUE > callCount) {
                        tm.listen(getPhoneStateListener(), PhoneStateListener.LISTEN_CALL_STATE)
                        callCount++
                    }
                }
            } else {
                // Non-ringing states pass an empty number, because handleCallState ignores the
                // number for them.
                handleCallState(tm.callState, "")
            }
        }
    }

    private fun getPhoneStateListener(): PhoneStateListener {
        if (phoneStateListener == null) {
            phoneStateListener = object : PhoneStateListener() {

                override fun onCallStateChanged(state: Int, phoneNumber: String) {
                    super.onCallStateChanged(state, phoneNumber)
                    // Only the state sent on registration (with the number) is wanted; later
                    // states come by broadcast, so the listener unregisters itself here.
                    (Utils.getApp().getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager)
                        .listen(this, PhoneStateListener.LISTEN_NONE)
                    handleCallState(state, phoneNumber)
                }
            }
        }
        return phoneStateListener!!
    }

    /**
     * 通话状态变化的监听
     * TelephonyManager.CALL_STATE_RINGING响铃状态
     * TelephonyManager.CALL_STATE_OFFHOOK通话状态
     * TelephonyManager.CALL_STATE_IDLE挂断状态
     */
    private fun handleCallState(state: Int, phoneNumber: String) {
        // Any state other than these three posts nothing.
        when (state) {
            TelephonyManager.CALL_STATE_RINGING -> {
                LogUtil.e("当前状态：响铃中")
                // Only the ringing event carries a number, taken either from the broadcast extra
                // or from the listener callback.
                EventBus.getDefault().post(IncomingPhoneEvent(true, phoneNumber))
            }
            TelephonyManager.CALL_STATE_OFFHOOK -> {
                LogUtil.e("当前状态：通话中")
                EventBus.getDefault().post(IncomingPhoneEvent(false))
            }
            TelephonyManager.CALL_STATE_IDLE -> {
                LogUtil.e("当前状态：挂断")
                EventBus.getDefault().post(IncomingPhoneEvent(false))
            }
        }
    }
}
