// Stand-in for com.allen.library.helper.ShapeBuilder of lygttpod's SuperTextView (JitPack only, not
// on Maven Central), with the solid fill only.
package com.allen.library.helper

import android.graphics.drawable.GradientDrawable
import android.view.View

class ShapeBuilder {
    private var solidColor = 0

    /** Sets the solid fill. */
    fun C(color: Int): ShapeBuilder {
        solidColor = color
        return this
    }

    /** Sets a shape of the built fill as the view's background. */
    fun e(view: View) {
        view.background = GradientDrawable().apply { setColor(solidColor) }
    }
}
