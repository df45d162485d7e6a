/*
 * Forwards events to Umeng's MobclickAgent and does nothing for a null context. The two-argument
 * form sends the app channel as the event label; the other sends the given value.
 */
package com.jallenia.callshow.util

import android.content.Context
import com.jallenia.base.manager.AppInfo
import com.umeng.analytics.MobclickAgent

object MobclickUtil {
    fun onEvent(context: Context?, event: String) {
        if(context == null){
            return
        }
        MobclickAgent.onEvent(context, event, AppInfo.channel)
    }

    fun onEvent(context: Context?, event: String, value: String) {
        if(context == null){
            return
        }
        MobclickAgent.onEvent(context, event, value)
    }
}
