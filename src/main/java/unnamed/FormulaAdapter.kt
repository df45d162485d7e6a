/*
 * Binds each FormulaPhysicsBean to one list row by copying its name, formula and notes into three
 * text views of the row layout; the adapter keeps no state of its own.
 */
package unnamed

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jallenia.tools.R
import com.jallenia.tools.model.FormulaPhysicsBean

class FormulaAdapter : BaseQuickAdapter<FormulaPhysicsBean, BaseViewHolder>(R.layout.o0) {
    override fun convert(holder: BaseViewHolder, item: FormulaPhysicsBean) {
        holder.setText(R.id.v6, item.name)
        holder.setText(R.id.w6, item.formula)
        holder.setText(R.id.x6, item.notes)
    }
}
