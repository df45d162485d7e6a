/*
 * Binds each tools adapter into a real RecyclerView through BRVAH's own createViewHolder and
 * bindViewHolder, then reads the row views back by id. It covers the formula rows, the loan
 * table's row colours, the solar-term selection fill and the load-more footer. Rebinding a used
 * holder to another position checks that binding resets what the previous item set, as happens
 * when a row is recycled.
 */
package unnamed

import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jallenia.tools.R
import com.jallenia.tools.model.FormulaPhysicsBean
import com.jallenia.tools.model.LoanModel
import com.jallenia.tools.model.SolarTermModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ToolsAdaptersTest {
    /**
     * A RecyclerView with a layout manager serves as the parent that every holder is created
     * against.
     */
    private val parent = ApplicationProvider.getApplicationContext<android.content.Context>().let { RecyclerView(it).apply { layoutManager = LinearLayoutManager(it) } }

    /**
     * Creates a holder for the position's view type unless one is given. Passing a used holder
     * imitates recycling.
     */
    private fun <T> bind(adapter: BaseQuickAdapter<T, BaseViewHolder>, position: Int, holder: BaseViewHolder? = null) =
        (holder ?: adapter.createViewHolder(parent, adapter.getItemViewType(position))).also { adapter.bindViewHolder(it, position) }

    private fun BaseViewHolder.text(id: Int) = getView<TextView>(id).text.toString()

    @Test
    fun formulaRowShowsNameFormulaAndNotes() {
        val adapter = FormulaAdapter().apply { setList(listOf(FormulaPhysicsBean("牛顿第二定律", "F = ma", "a 为加速度"))) }
        val row = bind(adapter, 0)
        // The bean's three fields appear, in order, in the views v6, w6 and x6.
        assertEquals(listOf("牛顿第二定律", "F = ma", "a 为加速度"), listOf(row.text(R.id.v6), row.text(R.id.w6), row.text(R.id.x6)))
    }

    @Test
    fun loanRowsAlternateAndARecycledRowGetsItsColourBack() {
        val adapter = LoanAdapter(mutableListOf(
            LoanModel("期数", "月供", "本金", "利息", "剩余"),
            LoanModel("1", "1000", "800", "200", "9200"),
            LoanModel("2", "1000", "805", "195", "8395")))
        // Positions 0 and 2 are expected grey and position 1 white, so the header row follows the
        // same colouring.
        val grey = 0xFFF5F5F5.toInt()
        fun BaseViewHolder.colour() = (getView<View>(R.id.d2).background as ColorDrawable).color
        val header = bind(adapter, 0)
        assertEquals("期数", header.text(R.id.e2))
        assertEquals(grey, header.colour())
        val row = bind(adapter, 1)
        // i2 shows the last field of the row, the remaining amount.
        assertEquals("9200", row.text(R.id.i2))
        assertEquals(0xFFFFFFFF.toInt(), row.colour())
        // The holder bound white at position 1 is reused for position 2 and must be set back to
        // grey, not keep its old colour.
        bind(adapter, 2, row)
        assertEquals("2", row.text(R.id.e2))
        assertEquals(grey, row.colour())
    }

    @Test
    fun selectedSolarTermIsFilledGrey() {
        // Only the second term is built with the selected flag set.
        val adapter = SolarTermAdapter().apply { setList(listOf(SolarTermModel("立春", "2月4日"), SolarTermModel("雨水", "2月19日", true))) }
        // The fill is read as the default colour of the GradientDrawable's ColorStateList.
        fun BaseViewHolder.fill() = (getView<View>(R.id.O3).background as GradientDrawable).color!!.defaultColor
        val row = bind(adapter, 1)
        assertEquals("雨水 2月19日", row.text(R.id.v7) + " " + row.text(R.id.c6))
        assertEquals(0xFFEEEEEE.toInt(), row.fill())
        // Reusing the grey-filled holder for the unselected first term must reset the fill to
        // white.
        bind(adapter, 0, row)
        assertEquals(0xFFFFFFFF.toInt(), row.fill())
    }

    @Test
    fun loadMoreViewShowsTheStateOfBrvahsLayout() {
        val factory = LoadMoreViewHolderFactory()
        val holder = BaseViewHolder(factory.getRootView(parent))
        // With status End at position 0, the end view becomes visible and the loading view is
        // hidden.
        factory.convert(holder, 0, LoadMoreStatus.End)
        assertEquals(View.VISIBLE, factory.getLoadEndView(holder).visibility)
        assertEquals(View.GONE, factory.getLoadingView(holder).visibility)
    }
}
