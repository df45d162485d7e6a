// Stand-ins for two DP SDK views: a rounded-corner cover image and the player's error view.
package com.bytedance.sdk.dp.core.view

import android.content.Context
import android.graphics.Outline
import android.util.AttributeSet
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.FrameLayout
import android.widget.ImageView

class DPRoundImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ImageView(context, attrs) {
    fun setCornerRadius(radius: Float) {
        outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) = outline.setRoundRect(0, 0, view.width, view.height, radius)
        }
        clipToOutline = radius > 0
    }
}

/** Error page of the player; a tap on it asks for a retry. c(show) shows or hides it. */
class DPErrorView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    fun setRetryListener(listener: OnClickListener?) = setOnClickListener(listener)

    fun c(show: Boolean) {
        visibility = if (show) VISIBLE else GONE
    }
}
