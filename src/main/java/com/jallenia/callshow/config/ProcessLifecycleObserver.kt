/*
 * Tracks whether the process has gone to the background using one flag, which onStop sets and
 * onStart consumes. The resume and pause handlers only log.
 */
package com.jallenia.callshow.config

import android.annotation.SuppressLint
import android.content.Intent

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent

import com.jallenia.base.util.LogUtil
import com.jallenia.base.util.Utils
import com.jallenia.callshow.ui.splash.FrontActivity

/**
 * Logs process-level lifecycle events and, when the app comes back to the foreground after a stop,
 * shows the hot-start splash (FrontActivity). App adds it to ProcessLifecycleOwner.
 */
class ProcessLifecycleObserver: LifecycleObserver {
    companion object{
        const val TAG = "ProcessLifecycleObserver"
    }

    // 进入过后台：之后的 ON_START 即回到前台
    private var stopped = false

    @SuppressLint("Lifecycle")
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume(owner: LifecycleOwner) {
        LogUtil.i(TAG, "onResume")
    }

    @SuppressLint("Lifecycle")
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart(owner: LifecycleOwner) {
        LogUtil.i(TAG, "onStart")
        // The first ON_START at launch arrives with stopped still false, so a cold start does not
        // open FrontActivity. Only a start that follows a stop does.
        if (stopped) {
            stopped = false
            val app = Utils.getApp()
            // FLAG_ACTIVITY_NEW_TASK is required because the application context is not an
            // Activity.
            app.startActivity(Intent(app, FrontActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
    }

    @SuppressLint("Lifecycle")
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause(owner: LifecycleOwner) {
        LogUtil.i(TAG, "onPause")
    }

    @SuppressLint("Lifecycle")
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onStop(owner: LifecycleOwner) {
        LogUtil.i(TAG, "onStop")
        stopped = true
    }

}
