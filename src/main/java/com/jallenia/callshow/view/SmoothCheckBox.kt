/*
 * Draws a round checkbox whose fill and white tick grow with progress. setChecked updates the
 * state and notifies the listener immediately, then either jumps progress to 0 or 1 or animates it
 * over 300 ms; onDraw reads progress each frame. User clicks animate, while Checkable's setChecked
 * and toggle do not. Only animated changes end with onCheckedAnimatorEnd.
 */
package com.jallenia.callshow.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import android.widget.Checkable

/**
 * 圆形勾选框：点击切换，勾选时圆圈填充并画出对勾，动画结束后回调 onCheckedAnimatorEnd
 */
class SmoothCheckBox @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs), Checkable {

    interface OnCheckedChangeListener {
        fun onCheckedChanged(checkBox: SmoothCheckBox, isChecked: Boolean)

        fun onCheckedAnimatorEnd()
    }

    private var checked = false
    private var progress = 0f // 0 未勾选，1 勾选完成
    private var listener: OnCheckedChangeListener? = null
    /**
     * The 2dp stroke is converted to pixels. onDraw also subtracts it from the radius so the
     * outline stays inside the view.
     */
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { strokeWidth = 2 * resources.displayMetrics.density }
    private val tick = Path()

    init {
        setOnClickListener { setChecked(!checked, true) }
    }

    fun setOnCheckedChangeListener(l: OnCheckedChangeListener) {
        listener = l
    }

    override fun isChecked(): Boolean = checked

    override fun toggle() = setChecked(!checked)

    override fun setChecked(checked: Boolean) = setChecked(checked, false)

    fun setChecked(checked: Boolean, animate: Boolean) {
        // Setting the same state is a no-op: no listener call and no animation.
        if (this.checked == checked) return
        this.checked = checked
        listener?.onCheckedChanged(this, checked)
        val target = if (checked) 1f else 0f
        if (!animate) {
            progress = target
            invalidate()
            return
        }
        // The animation starts from the current progress, so a reversal mid-animation continues
        // from where it is, for example from 0.6 back to 0.
        ValueAnimator.ofFloat(progress, target).apply {
            duration = 300
            addUpdateListener { progress = it.animatedValue as Float; invalidate() }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    listener?.onCheckedAnimatorEnd()
                }
            })
        }.start()
    }

    override fun onDraw(canvas: Canvas) {
        // For example, a 48x40 px view with a 2 px stroke gives r = 20 - 2 = 18, centred at (24,
        // 20).
        val r = minOf(width, height) / 2f - paint.strokeWidth
        val cx = width / 2f
        val cy = height / 2f
        paint.style = Paint.Style.STROKE
        paint.color = Color.parseColor("#FFC4C4C4")
        canvas.drawCircle(cx, cy, r, paint)
        if (progress <= 0f) return
        paint.style = Paint.Style.FILL
        paint.color = Color.parseColor("#FFFF3966")
        // The fill radius scales with progress: at 0.5 it is half the outline's radius.
        canvas.drawCircle(cx, cy, r * progress, paint)
        tick.reset()
        tick.moveTo(cx - r * 0.5f, cy)
        tick.lineTo(cx - r * 0.1f, cy + r * 0.4f)
        tick.lineTo(cx + r * 0.5f, cy - r * 0.35f)
        paint.style = Paint.Style.STROKE
        paint.color = Color.WHITE
        // The tick fades in with progress, for example alpha 127 at 0.5, and the alpha is set back
        // to 255 afterwards.
        paint.alpha = (255 * progress).toInt()
        canvas.drawPath(tick, paint)
        paint.alpha = 255
    }
}
