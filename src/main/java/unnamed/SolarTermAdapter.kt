/*
 * Binds each SolarTermModel to a row that shows its term name and date. The row's shape layout is
 * tinted light grey when the item is selected and white otherwise, so a recycled row never keeps
 * the previous item's tint.
 */
package unnamed

import android.graphics.Color
import android.widget.TextView
import com.allen.library.shape.ShapeLinearLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jallenia.tools.R
import com.jallenia.tools.model.SolarTermModel

class SolarTermAdapter : BaseQuickAdapter<SolarTermModel, BaseViewHolder>(R.layout.E0) {

    override fun convert(holder: BaseViewHolder, item: SolarTermModel) {
        holder.getView<TextView>(R.id.v7)?.text = item.solarTerm
        holder.getView<TextView>(R.id.c6)?.text = item.date
        holder.getView<ShapeLinearLayout>(R.id.O3)?.run {
            // The safe calls leave the row untouched when the view or its shapeBuilder is null.
            shapeBuilder?.C(
                if (item.isSelect) {
                    Color.parseColor("#EEEEEE")
                } else {
                    Color.parseColor("#FFFFFF")
                }
            )?.e(
                this
            )
        }

    }

}
