package com.jallenia.callshow.config

import android.annotation.SuppressLint

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent

import com.jallenia.base.util.LogUtil

/**
 * Logs process-level lifecycle events only; it has an effect only once added as an observer of a
 * lifecycle owner.
 */
class ProcessLifecycleObserver: LifecycleObserver {
    companion object{
        const val TAG = "ProcessLifecycleObserver"
    }

    /**
     * Annotation-based callbacks are deprecated in the lifecycle library, which is why the lint
     * check is suppressed.
     */
    @SuppressLint("Lifecycle")
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume(owner: LifecycleOwner) {
        LogUtil.i(TAG, "onResume")
    }

    @SuppressLint("Lifecycle")
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart(owner: LifecycleOwner) {
        LogUtil.i(TAG, "onStart")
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
    }

}
