// Stand-in for Bigkoo's Android-PickerView (com.bigkoo.pickerview, not on Maven Central), under the names the
// code imports: OptionsPickerBuilder / OptionsPickerView (one column of options) and TimePickerBuilder /
// TimePickerView (a date), with the members UserInfoActivity calls. The wheels are the WheelView stand-in
// (stubs/com/contrarywind/view); the picker is laid over the bottom of the decor view (the activity's
// content unless set) on a dimmed background, as the library does, and the layouts are the library's
// pickerview_options and the caller's custom one.
package unnamed

import android.app.Activity
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.contrarywind.adapter.WheelAdapter
import com.contrarywind.view.WheelView
import com.cssf.luckcallshow.R
import java.util.Calendar
import java.util.Date

/** A wheel's items taken from a list. */
private class ListWheelAdapter<T>(private val items: List<T>) : WheelAdapter<T> {
    override fun getItemsCount() = items.size
    override fun getItem(index: Int) = items[index]
}

/** Wheel settings the two builders share. */
abstract class PickerOptions(val context: Context) {
    var submitColor: Int? = null
    var cancelColor: Int? = null
    var textColorOut: Int? = null
    var textColorCenter: Int? = null
    var dividerColor: Int? = null
    var contentTextSize = 18
    var titleSize = 18
    var itemVisibleCount = 7
    var lineSpacingMultiplier = 1.6f
    var decorView: ViewGroup? = null

    fun applyTo(wheel: WheelView) {
        wheel.setCyclic(false)
        wheel.setTextSize(contentTextSize.toFloat())
        wheel.setItemsVisibleCount(itemVisibleCount)
        wheel.setLineSpacingMultiplier(lineSpacingMultiplier)
        textColorOut?.let { wheel.setTextColorOut(it) }
        textColorCenter?.let { wheel.setTextColorCenter(it) }
        dividerColor?.let { wheel.setDividerColor(it) }
    }
}

/** Shows [content] at the bottom of the decor view; a tap on the dimmed part dismisses it. */
abstract class BasePickerView(private val options: PickerOptions) {
    private val decor: ViewGroup = options.decorView ?: (options.context as Activity).findViewById(android.R.id.content)
    private val root = FrameLayout(options.context).apply {
        setBackgroundColor(0x60000000)
        setOnClickListener { dismiss() }
    }
    private var onDismiss: ((Any) -> Unit)? = null

    val isShowing get() = root.parent != null

    protected fun setContent(content: View) {
        content.isClickable = true
        root.addView(content, FrameLayout.LayoutParams(-1, -2, Gravity.BOTTOM))
    }

    /** Sets the title bar's colours and buttons: submit returns the data and closes, cancel closes. */
    protected fun initTitleBar(content: View, title: String) {
        content.findViewById<TextView>(R.id.tvTitle)?.apply { text = title; textSize = options.titleSize.toFloat() }
        content.findViewById<TextView>(R.id.btnSubmit)?.apply {
            options.submitColor?.let { setTextColor(it) }
            setOnClickListener { returnData(); dismiss() }
        }
        content.findViewById<TextView>(R.id.btnCancel)?.apply {
            options.cancelColor?.let { setTextColor(it) }
            setOnClickListener { dismiss() }
        }
    }

    abstract fun returnData()

    fun <T : View> findViewById(id: Int): T = root.findViewById(id)

    /**
     * Added at once, unlike the library, which slides the picker in from the bottom with an
     * animation.
     */
    fun show() {
        if (!isShowing) decor.addView(root, -1, -1)
    }

    fun dismiss() {
        // The view is removed and the listener called at once, where the library does both only
        // after its slide-out animation ends.
        if (isShowing) {
            decor.removeView(root)
            onDismiss?.invoke(this)
        }
    }

    fun setOnDismissListener(listener: (Any) -> Unit) {
        onDismiss = listener
    }
}

class OptionsPickerBuilder(context: Context, internal val listener: (Int, Int, Int, View?) -> Unit) :
    PickerOptions(context) {
    internal var title = ""
    internal var label = ""
    internal var textPadding = 0
    internal var changeListener: ((Int, Int, Int) -> Unit)? = null

    fun setTitleText(text: String) = apply { title = text }
    fun setSubmitColor(color: Int) = apply { submitColor = color }
    fun setCancelColor(color: Int) = apply { cancelColor = color }
    fun setTextColorOut(color: Int) = apply { textColorOut = color }
    fun setTextColorCenter(color: Int) = apply { textColorCenter = color }
    fun setDividerColor(color: Int) = apply { dividerColor = color }
    fun setContentTextSize(size: Int) = apply { contentTextSize = size }
    fun setTitleSize(size: Int) = apply { titleSize = size }
    fun setItemVisibleCount(count: Int) = apply { itemVisibleCount = count }
    fun setLineSpacingMultiplier(multiplier: Float) = apply { lineSpacingMultiplier = multiplier }

    /** Text before the centre item's unit. */
    fun setLabelText(text: String) = apply { label = text + label }

    /** Unit drawn after the centre item. */
    fun setLabelUnit(unit: String) = apply { label += unit }

    /** Space on each side of the wheel, in dp. */
    fun setTextPadding(padding: Int) = apply { textPadding = padding }

    /** Told each time the wheel comes to rest on an item. */
    fun setOnOptionsSelectChangeListener(listener: (Int, Int, Int) -> Unit) = apply { changeListener = listener }

    fun <T> build() = OptionsPickerView<T>(this)
}

class OptionsPickerView<T> internal constructor(private val builder: OptionsPickerBuilder) : BasePickerView(builder) {
    private val content = LayoutInflater.from(builder.context).inflate(R.layout.pickerview_options, null)
    private val wheel = content.findViewById<WheelView>(R.id.options1)

    init {
        initTitleBar(content, builder.title)
        builder.applyTo(wheel)
        wheel.setLabel(builder.label.ifEmpty { null })
        val padding = (builder.textPadding * builder.context.resources.displayMetrics.density).toInt()
        wheel.setPadding(padding, 0, padding, 0)
        wheel.setOnItemSelectedListener { builder.changeListener?.invoke(it, 0, 0) }
        setContent(content)
    }

    /**
     * One column only; the library's setPicker also takes second and third linked lists.
     */
    fun setPicker(options: List<T>) {
        wheel.setAdapter(ListWheelAdapter(options))
    }

    fun setSelectOptions(option1: Int) {
        wheel.setCurrentItem(option1)
    }

    override fun returnData() {
        builder.listener(wheel.currentItem, 0, 0, content)
    }
}

class TimePickerBuilder(context: Context, internal val listener: (Date, View?) -> Unit) : PickerOptions(context) {
    internal var type = booleanArrayOf(true, true, true, false, false, false)
    internal var layoutRes = 0
    internal var customLayout: ((View) -> Unit)? = null

    fun setTextColorCenter(color: Int) = apply { textColorCenter = color }
    fun setSubmitColor(color: Int) = apply { submitColor = color }
    fun setCancelColor(color: Int) = apply { cancelColor = color }
    fun setLineSpacingMultiplier(multiplier: Float) = apply { lineSpacingMultiplier = multiplier }
    fun setTitleSize(size: Int) = apply { titleSize = size }
    fun setItemVisibleCount(count: Int) = apply { itemVisibleCount = count }

    /** Which of year, month, day, hour, minute, second are shown; this picker has the first three. */
    fun setType(type: BooleanArray) = apply { this.type = type }

    /** The picker's own layout: it holds the wheels with ids year, month and day; [custom] wires its buttons. */
    fun setLayoutRes(res: Int, custom: (View) -> Unit) = apply { layoutRes = res; customLayout = custom }

    fun setDecorView(decorView: ViewGroup?) = apply { this.decorView = decorView }

    fun build() = TimePickerView(this)
}

class TimePickerView internal constructor(private val builder: TimePickerBuilder) : BasePickerView(builder) {
    private val content = LayoutInflater.from(builder.context).inflate(builder.layoutRes, null)
    private val year = content.findViewById<WheelView>(R.id.year)
    private val month = content.findViewById<WheelView>(R.id.month)
    private val day = content.findViewById<WheelView>(R.id.day)

    init {
        initTitleBar(content, "")
        builder.customLayout?.invoke(content)
        listOf(year, month, day).forEachIndexed { i, wheel ->
            builder.applyTo(wheel)
            wheel.setLabel(listOf("年", "月", "日")[i])
            // Only the first three type flags are read, where the library also builds hour, minute
            // and second wheels from the rest.
            wheel.visibility = if (builder.type[i]) View.VISIBLE else View.GONE
        }
        year.setAdapter(ListWheelAdapter((START_YEAR..END_YEAR).toList()))
        month.setAdapter(ListWheelAdapter((1..12).toList()))
        // 年、月变了，日的个数跟着变
        year.setOnItemSelectedListener { updateDays() }
        month.setOnItemSelectedListener { updateDays() }
        setDate(Calendar.getInstance())
        setContent(content)
    }

    private fun updateDays() {
        val days = Calendar.getInstance().apply { set(START_YEAR + year.currentItem, month.currentItem, 1) }
            .getActualMaximum(Calendar.DAY_OF_MONTH)
        val current = day.currentItem
        day.setAdapter(ListWheelAdapter((1..days).toList()))
        day.setCurrentItem(minOf(current, days - 1))
    }

    fun setDate(date: Calendar) {
        year.setCurrentItem(date.get(Calendar.YEAR) - START_YEAR)
        month.setCurrentItem(date.get(Calendar.MONTH))
        updateDays()
        day.setCurrentItem(date.get(Calendar.DAY_OF_MONTH) - 1)
    }

    override fun returnData() {
        val date = Calendar.getInstance().apply {
            clear()
            set(START_YEAR + year.currentItem, month.currentItem, day.currentItem + 1)
        }.time
        builder.listener(date, content)
    }

    companion object {
        private const val START_YEAR = 1900
        private const val END_YEAR = 2100
    }
}
