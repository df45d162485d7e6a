/*
 * Starts property animations on views, most of them looping forever. scaleAnimation,
 * alphaAnimation and rotate store their set in aniMaps by view, cancelling any set already held
 * for that view. The other animations are not stored, so removeAnimation and removeAllAnimation
 * cannot stop them. aniMaps holds strong references, so stored views stay reachable until removed.
 */
package com.jallenia.callshow.util

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.LinearInterpolator
import java.util.HashMap

object MyAnimationUtils {
    /**
     * A plain HashMap with no synchronization. It only ever holds sets from scaleAnimation,
     * alphaAnimation and rotate.
     */
    private val aniMaps: MutableMap<View, AnimatorSet> = HashMap()

    /**
     * 缩放
     */
    fun scaleAnimation(view: View) {
        val animatorSet = AnimatorSet()
        // The keyframes 1.0 → 1.2 → 1.0 form a one-second pulse that returns to normal size, so
        // each repeat joins smoothly.
        val scaleX = ObjectAnimator.ofFloat(
            view,
            "scaleX",
            1.0f,
            1.2f,
            1.0f
        )
        val scaleY = ObjectAnimator.ofFloat(
            view,
            "scaleY",
            1.0f,
            1.2f,
            1.0f
        )
        scaleX.duration = 1000
        scaleY.duration = 1000
        scaleX.repeatCount = ObjectAnimator.INFINITE
        scaleY.repeatCount = ObjectAnimator.INFINITE
        animatorSet.playTogether(scaleX, scaleY)
        animatorSet.start()
        // A second call on the same view replaces the map entry and cancels the previous set.
        aniMaps.put(view, animatorSet)?.cancel()
    }

    /**
     * 透明
     * @param view View
     */
    fun alphaAnimation(view: View) {
        val animatorSet = AnimatorSet()
        // Fades from invisible to opaque in 500 ms. With the default RESTART mode, each loop jumps
        // back to 0, so the view blinks rather than fading in and out.
        val animator = ObjectAnimator.ofFloat(
            view,
            "alpha",
            0.0f,
            1f
        )
        animator.duration = 500
        animator.repeatCount = ObjectAnimator.INFINITE
        animatorSet.play(animator)
        animatorSet.start()
        aniMaps.put(view, animatorSet)?.cancel()
    }

    /**
     * 左右抖动
     * @param view View
     */
    fun jitter(view: View) {
        val animator = ObjectAnimator.ofFloat(
            view,
            "translationX",
            0f,
            -50f,
            0f,
            50f,
            0f
        )
        animator.duration = 200
        // repeatCount 2 means three runs: 3 × 200 ms = 600 ms of shaking, ending at translation 0.
        animator.repeatCount = 2
        animator.interpolator = LinearInterpolator()
        animator.repeatMode = ObjectAnimator.RESTART
        animator.start()
    }


    /**
     * 上下浮动
     * @param shape
     */
    fun translationYsuspension(shape: View?) {
        val animatorSet = AnimatorSet()
        // A ±2 px bob over 2 s. The five keyframes are evenly spaced, so each of the four legs
        // takes 500 ms.
        val animator = ObjectAnimator.ofFloat(
            shape,
            "translationY",
            0f,
            -2f,
            0f,
            2f,
            0f
        )
        animator.duration = 2000
        animator.repeatCount = ObjectAnimator.INFINITE
        animatorSet.play(animator)
        animatorSet.start()
    }

    /**
     * 左右摇摆
     * @param shape
     */
    fun translationXDownload(shape: View?, downX: Float?) {
        val animatorSet = AnimatorSet()
        val animator =
            ObjectAnimator.ofFloat(shape, "translationX", 0.0f, downX!!)
        animator.duration = 2000
        animator.repeatCount = ObjectAnimator.INFINITE
        animatorSet.play(animator)
        animatorSet.start()
    }

    /**
     * translationY动画
     * @param view View
     */
    fun translationY(view: View, upY: Float = -10f, downY: Float = 10f) {
        val animatorSet = AnimatorSet()
        // The defaults move 10 px up and down around rest. Five evenly spaced keyframes over 3 s
        // make each leg 750 ms.
        val animator = ObjectAnimator.ofFloat(
            view,
            "translationY",
            0.0f,
            upY,
            0.0f,
            downY,
            0.0f
        )
        animator.duration = 3000
        animator.repeatCount = ObjectAnimator.INFINITE
        animatorSet.play(animator)
        animatorSet.start()
    }

    /**
     * 旋转
     * @param view View
     */
    fun rotate(view: View, time: Long = 3000) {
        val animatorSet = AnimatorSet()
        val animator = ObjectAnimator.ofFloat(
            view,
            "rotation",
            0.0f,
            360.0f
        )
        animator.duration = time
        animator.repeatCount = ObjectAnimator.INFINITE
        animator.interpolator = LinearInterpolator()
        // onAnimationEnd also fires when the animator is cancelled, including through
        // AnimatorSet.cancel. Setting duration to 0 and calling reverse() then snaps the view back
        // to 0°. The duration check stops that reverse's own end from reversing again.
        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}
            override fun onAnimationEnd(animation: Animator) {
                if (animator.duration != 0L) {
                    animator.duration = 0
                    animator.reverse()
                }
            }

            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })
        animatorSet.play(animator)
        animatorSet.start()
        aniMaps.put(view, animatorSet)?.cancel()
    }

    /**
     * 智能灯抖动动画
     * @param shape View
     */
    fun smartLot(shape: View?, delay: Int) {
        val animatorSet = AnimatorSet()
        // Swings -15° → 0 → 15° → 0 → -15° each second, starting and ending at -15° so the loops
        // join. startDelay delays only the first run, which lets callers stagger several views.
        val animator = ObjectAnimator.ofFloat(
            shape,
            "rotation",
            -15.0f,
            0f,
            15f,
            0.0f,
            -15f
        )
        animator.duration = 1000
        animator.startDelay = delay.toLong()
        animator.repeatCount = ObjectAnimator.INFINITE
        animatorSet.play(animator)
        animatorSet.start()
    }

    /**
     * 停止View上所有动画
     */
    fun removeAllAnimation() {
        for (shape in aniMaps.keys) {
            val animatorSet = aniMaps[shape]
            // cancel() stops the stored animator set. clearAnimation only clears legacy View
            // Animations, not these animators.
            animatorSet?.cancel()
            shape.clearAnimation()
        }
        aniMaps.clear()
    }

    /**
     * 停止View上停止的动画
     */
    fun removeAnimation(view: View) {
        // Does nothing for a view with no stored set, including views animated by the unstored
        // methods.
        if (aniMaps[view] != null) {
            val animatorSet = aniMaps[view]
            animatorSet?.cancel()
            view.clearAnimation()
            aniMaps.remove(view)
        }
    }
}
