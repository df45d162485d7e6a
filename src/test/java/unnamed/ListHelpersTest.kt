/*
 * Robolectric tests of list helpers: SizeItemDecoration's spacing and drawing,
 * RecyclerScrollListener's bottom callback, and InertiaScrollTask flinging a WheelView. Each test
 * builds real views at fixed pixel sizes, so row offsets, divider coordinates and scroll totals
 * can be checked as exact numbers.
 */
package unnamed

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.contrarywind.adapter.WheelAdapter
import com.contrarywind.view.WheelView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ListHelpersTest {
    private val context = ApplicationProvider.getApplicationContext<android.app.Application>()

    /** A vertical list, 1000 x 1000 px, of [count] rows 100 px high. */
    private fun list(count: Int, decoration: RecyclerView.ItemDecoration? = null) = RecyclerView(context).apply {
        layoutManager = LinearLayoutManager(context)
        decoration?.let { addItemDecoration(it) }
        adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun getItemCount() = count
            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                object : RecyclerView.ViewHolder(View(context).apply { layoutParams = RecyclerView.LayoutParams(-1, 100) }) {}
        }
        // Measuring and laying out at exactly 1000 x 1000 makes the layout manager create and
        // place the rows, so children exist before any assertion.
        measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1000, 1000)
    }

    @Test
    fun colourDividersTakeTheirRoomBelowEachRowAndAreDrawnInset() {
        // size(10) sets the divider thickness and setSizes(16, 24) the left and right insets, as
        // the expected line coordinates below show.
        val decoration = SizeItemDecoration.Builder(context).color(Color.RED).size(10).setSizes(16, 24).build()
        val rv = list(3, decoration)
        // Each row gets 10 px of room below it, so tops step by 100 + 10: 0, 110, 220.
        assertEquals(listOf(0, 110, 220), (0 until 3).map { rv.getChildAt(it).top })
        val lines = mutableListOf<String>()
        // This Canvas records each drawLine call as text instead of painting, so the divider
        // geometry can be compared as strings.
        decoration.onDraw(object : Canvas() {
            override fun drawLine(x0: Float, y0: Float, x1: Float, y1: Float, paint: Paint) {
                lines += "$x0,$y0-$x1,$y1 w${paint.strokeWidth} c${paint.color == Color.RED}"
            }
        }, rv, RecyclerView.State())
        // Each line runs through the middle of its gap: 100 + 10 / 2 = 105, then 215 and 325,
        // including below the last row. x runs from 16 to 1000 - 24 = 976.
        assertEquals(listOf("16.0,105.0-976.0,105.0 w10.0 ctrue", "16.0,215.0-976.0,215.0 w10.0 ctrue",
            "16.0,325.0-976.0,325.0 w10.0 ctrue"), lines)
    }

    @Test
    fun drawableDividersFillTheGapByTheirHeight() {
        // The builder gets no size, so the gap comes from the drawable's own height of 8 px.
        val divider = GradientDrawable().apply { setSize(1, 8) }
        val rv = list(2, SizeItemDecoration.Builder(context).drawable(divider).build())
        // The second row starts at 100 + 8 = 108.
        assertEquals(108, rv.getChildAt(1).top)
        rv.getItemDecorationAt(0).onDraw(Canvas(), rv, RecyclerView.State())
        // The bounds show the last divider drawn, the one under the second row: top 108 + 100 =
        // 208, bottom 216, full width with no insets.
        assertEquals(Rect(0, 208, 1000, 216), divider.bounds)
    }

    @Test
    fun scrollListenerReportsTheBottomOnlyOnceNearTheEnd() {
        var reached = 0
        val listener = object : RecyclerScrollListener() {
            override fun onBottomReached() { reached++ }
        }
        // 20 rows of 100 px give 2000 px of content in a 1000 px view, so two scrolls of 500 px
        // reach the end.
        val rv = list(20)
        rv.addOnScrollListener(listener)
        rv.scrollBy(0, 500)
        listener.onScrollStateChanged(rv, RecyclerView.SCROLL_STATE_IDLE)
        // After 500 px, rows 5 to 14 are on screen and 19 is the last row, so the bottom is not
        // reported yet.
        assertEquals(0, reached)
        rv.scrollBy(0, 500)
        listener.onScrollStateChanged(rv, RecyclerView.SCROLL_STATE_IDLE)
        // After 1000 px the last row is on screen and the callback has run once.
        assertEquals(1, reached)
    }

    @Test
    fun inertiaStopsBeforeTheLastItemUnlessTheWheelLoops() {
        // Both wheels have 10 items and start at item 2; only the cyclic flag differs.
        fun wheel(loop: Boolean) = WheelView(context).apply {
            setCyclic(loop)
            setAdapter(object : WheelAdapter<Int> {
                override fun getItemsCount() = 10
                override fun getItem(index: Int) = index
            })
            setCurrentItem(2)
        }
        // Each task.run() advances the fling one step. Running until the wheel's handler holds
        // WHAT_ITEM_SELECTED plays the whole fling synchronously, without needing the looper.
        fun fling(wheel: WheelView) = InertiaScrollTask(wheel, 1000).let { task ->
            while (!wheel.handler.hasMessages(WheelView.WHAT_ITEM_SELECTED)) task.run()
        }
        val looping = wheel(true)
        fling(looping)
        // The cyclic wheel is not held at the last item, so its total scroll passes 990.
        assertTrue(looping.totalScrollY > 990)
        val bounded = wheel(false)
        fling(bounded)
        // From item 2 of 10 the bounded wheel can move at most 7 items, to item 9. Its total must
        // therefore stay above 0 and below 7 item heights.
        assertTrue(bounded.totalScrollY > 0 && bounded.totalScrollY < 7 * bounded.itemHeight)
    }
}
