// Stand-in for jd-alexander's LikeButton (com.github.jd-alexander:LikeButton, not served): a heart that
// toggles on tap and reports liked/unLiked to its OnLikeListener, without the library's animation.
package com.like

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView

class LikeButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {

    private var listener: OnLikeListener? = null

    var isLiked: Boolean = false
        set(value) {
            field = value
            setTextColor(if (value) Color.parseColor("#FF3966") else Color.WHITE)
        }

    init {
        text = "♥"
        textSize = 36f
        gravity = Gravity.CENTER
        isLiked = false
        setOnClickListener {
            isLiked = !isLiked
            if (isLiked) listener?.liked(this) else listener?.unLiked(this)
        }
    }

    fun setOnLikeListener(listener: OnLikeListener?) {
        this.listener = listener
    }
}
