/*
 * Wraps the system Vibrator for one-shot vibration, patterned vibration and cancelling. Each
 * method needs the VIBRATE permission and returns silently when no vibrator is available.
 */
package com.jallenia.callshow.util

import android.Manifest
import android.content.Context
import android.os.Vibrator
import androidx.annotation.RequiresPermission
import com.jallenia.base.util.Utils

object VibrateUtils {
    private var cachedVibrator: Vibrator? = null
    /**
     * The vibrator is fetched from the application context on first use and then cached. If the
     * system returns null, nothing is cached and the lookup runs again on the next call.
     */
    private val vibrator: Vibrator?
        get() {
            if (cachedVibrator == null) {
                cachedVibrator = Utils.getApp().getSystemService(Context.VIBRATOR_SERVICE) as Vibrator?
            }
            return cachedVibrator
        }

    /**
     * 停止震动
     */
    @RequiresPermission(Manifest.permission.VIBRATE)
    fun cancel() {
        (vibrator ?: return).cancel()
    }

    /**
     * 震动
     * @param milliseconds 震动时长
     */
    @RequiresPermission(Manifest.permission.VIBRATE)
    fun vibrate(milliseconds: Long) {
        (vibrator ?: return).vibrate(milliseconds)
    }

    /**
     * 震动
     * @param pattern 自定义震动模式
     * @param repeat 从 pattern 的该下标开始重复，-1 表示不重复
     */
    @RequiresPermission(Manifest.permission.VIBRATE)
    fun vibrate(pattern: LongArray, repeat: Int) {
        (vibrator ?: return).vibrate(pattern, repeat)
    }
}
