// Stand-in for com.allen.library.shape.ShapeLinearLayout of lygttpod's SuperTextView (JitPack only,
// not on Maven Central): a LinearLayout whose background its ShapeBuilder draws.
package com.allen.library.shape

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.allen.library.helper.ShapeBuilder

class ShapeLinearLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {
    var shapeBuilder: ShapeBuilder? = ShapeBuilder()
}
