package unnamed

import android.annotation.SuppressLint
import android.graphics.Color
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jallenia.tools.R
import com.jallenia.tools.model.LoanModel

class LoanAdapter(data: MutableList<LoanModel>) :
    BaseQuickAdapter<LoanModel, BaseViewHolder>(R.layout.u0, data) {
    @SuppressLint("ResourceAsColor")
    override fun convert(holder: BaseViewHolder, item: LoanModel) {
        holder.setText(R.id.e2, item.str1)
        holder.setText(R.id.f2, item.str2)
        holder.setText(R.id.g2, item.str3)
        holder.setText(R.id.h2, item.str4)
        holder.setText(R.id.i2, item.str5)
        // Assumes str1 holds an integer; text that is not a number makes toInt throw.
        if (holder.layoutPosition != 0 && item.str1.toInt() % 2 != 0) {
            // Odd-numbered rows after the first are painted white; the others get the layout's
            // colour back, since a recycled row may have been white.
            holder.setBackgroundColor(
                R.id.d2,
                Color.parseColor("#ffffff")
            )
        } else {
            holder.setBackgroundResource(R.id.d2, R.color.loan_row_bg)
        }
    }
}
