// Stand-in for Umeng's com.umeng.analytics.MobclickAgent (analytics). The served umsdk:common 9.8.9
// class does not load on a host JVM (VerifyError: its class-file-51 bytecode has no stack map
// frames), so this one replaces it: events are only logged. Written in Kotlin so that kotlinc, which
// always recompiles, writes it over the copy unpacked from the aar into target/classes.
package com.umeng.analytics

import android.content.Context
import android.util.Log

object MobclickAgent {
    @JvmStatic
    fun onEvent(context: Context, eventId: String) {
        Log.d("MobclickAgent", "onEvent $eventId")
    }

    @JvmStatic
    fun onEvent(context: Context, eventId: String, label: String) {
        Log.d("MobclickAgent", "onEvent $eventId $label")
    }
}
