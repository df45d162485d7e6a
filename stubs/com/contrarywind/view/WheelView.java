// Stand-in for com.contrarywind:wheelview's WheelView (the library and Android-PickerView are not on
// Maven Central). It keeps the members unnamed.InertiaScrollTask and the pickers use; the items are
// drawn flat, without the library's cylinder projection.
package com.contrarywind.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import unnamed.InertiaScrollTask;

/**
 * A vertical wheel of items. totalScrollY is the scroll in pixels from the item at initPosition;
 * flings run an InertiaScrollTask, and the wheel then settles on the nearest item and reports it.
 */
public class WheelView extends View {
    /** Handler messages: redraw, and settle on an item and report it. */
    public static final int WHAT_INVALIDATE = 1000;
    public static final int WHAT_ITEM_SELECTED = 3000;

    private final Handler handler = new Handler(Looper.getMainLooper(), msg -> {
        if (msg.what == WHAT_INVALIDATE) {
            invalidate();
        } else if (msg.what == WHAT_ITEM_SELECTED) {
            // Here message 3000 eases the wheel onto the nearest row and then calls the listener
            // at once. In the library, 3000 only reports, and posts the listener 200 ms later;
            // settling has its own message, 2000, which this stub does not handle.
            settle();
        }
        return true;
    });
    private final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();
    private ScheduledFuture<?> future;
    private final GestureDetector gestureDetector;
    private final Paint paintOuter = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint paintCenter = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint paintDivider = new Paint();

    private WheelAdapter<?> adapter;
    private OnItemSelectedListener onItemSelectedListener;
    private String label;
    private boolean loop = true;
    private float lineSpacingMultiplier = 1.6f;
    private int itemsVisible = 7;
    private float itemHeight;
    private int initPosition;
    private volatile float totalScrollY;
    private float previousY;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // An upward fling (negative velocity) moves on to later items.
                scrollBy(-velocityY / 4);
                return true;
            }
        });
        paintOuter.setTextAlign(Paint.Align.CENTER);
        paintCenter.setTextAlign(Paint.Align.CENTER);
        paintOuter.setColor(0xFFA8A8A8);
        paintCenter.setColor(0xFF2A2A2A);
        paintDivider.setColor(0xFFD5D5D5);
        float size = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18, getResources().getDisplayMetrics());
        paintOuter.setTextSize(size);
        paintCenter.setTextSize(size);
        remeasure();
    }

    private void remeasure() {
        // A row is the text size times the line spacing (the library measures "星期", about the same).
        itemHeight = lineSpacingMultiplier * paintCenter.getTextSize();
        requestLayout();
        invalidate();
    }

    public final void setAdapter(WheelAdapter<?> adapter) {
        this.adapter = adapter;
        remeasure();
    }

    public final void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.onItemSelectedListener = listener;
    }

    public final void setCyclic(boolean cyclic) {
        loop = cyclic;
    }

    /** Whether the wheel loops round. */
    public boolean j() {
        return loop;
    }

    /** The size in dp-scaled units, as the pickers pass it (e.g. 14). */
    public final void setTextSize(float size) {
        if (size > 0) {
            float px = getResources().getDisplayMetrics().density * size;
            paintOuter.setTextSize(px);
            paintCenter.setTextSize(px);
            remeasure();
        }
    }

    public void setTextColorOut(int color) {
        paintOuter.setColor(color);
        invalidate();
    }

    public void setTextColorCenter(int color) {
        paintCenter.setColor(color);
        invalidate();
    }

    public void setDividerColor(int color) {
        paintDivider.setColor(color);
        invalidate();
    }

    public void setLineSpacingMultiplier(float multiplier) {
        if (multiplier > 0) {
            lineSpacingMultiplier = multiplier;
            remeasure();
        }
    }

    /** The rows shown; an even count is made odd so one row sits in the middle. */
    public void setItemsVisibleCount(int visibleCount) {
        // The library stores two more rows than this, for the rows cut off at the top and bottom
        // edges. Here the count stays as given, and onDraw draws one extra row on each side
        // instead.
        itemsVisible = visibleCount % 2 == 0 ? visibleCount + 1 : visibleCount;
        remeasure();
    }

    /** Text drawn after the centre item, e.g. a unit such as "年". */
    public void setLabel(String label) {
        this.label = label;
        invalidate();
    }

    public final void setCurrentItem(int currentItem) {
        b();
        initPosition = currentItem;
        totalScrollY = 0;
        invalidate();
    }

    /** The item nearest the middle. */
    public final int getCurrentItem() {
        int count = getItemsCount();
        if (count == 0) {
            return 0;
        }
        int index = initPosition + Math.round(totalScrollY / itemHeight);
        return loop ? Math.floorMod(index, count) : Math.max(0, Math.min(count - 1, index));
    }

    public int getItemsCount() {
        return adapter != null ? adapter.getItemsCount() : 0;
    }

    public float getItemHeight() {
        return itemHeight;
    }

    public int getInitPosition() {
        return initPosition;
    }

    public float getTotalScrollY() {
        return totalScrollY;
    }

    public void setTotalScrollY(float totalScrollY) {
        this.totalScrollY = totalScrollY;
    }

    @Override
    public Handler getHandler() {
        return handler;
    }

    /** Stops a running fling or settle. */
    public void b() {
        if (future != null && !future.isCancelled()) {
            future.cancel(true);
            future = null;
        }
    }

    /** Flings with [velocity] pixels of travel, slowing by a tenth every 5 ms. */
    protected final void scrollBy(float velocity) {
        b();
        future = executor.scheduleWithFixedDelay(new InertiaScrollTask(this, (int) velocity), 0, 5, TimeUnit.MILLISECONDS);
    }

    /** Eases onto the nearest item, then reports it to the listener. */
    private void settle() {
        if (itemHeight <= 0) {
            return;
        }
        final float nearest = Math.round(totalScrollY / itemHeight) * itemHeight;
        if (Math.abs(nearest - totalScrollY) > 1) {
            b();
            future = executor.scheduleWithFixedDelay(new Runnable() {
                @Override
                public void run() {
                    float left = nearest - totalScrollY;
                    if (Math.abs(left) <= 1) {
                        b();
                        handler.sendEmptyMessage(WHAT_ITEM_SELECTED);
                    } else {
                        totalScrollY += left * 0.1f + Math.signum(left);
                        handler.sendEmptyMessage(WHAT_INVALIDATE);
                    }
                }
            }, 0, 10, TimeUnit.MILLISECONDS);
            return;
        }
        totalScrollY = nearest;
        invalidate();
        if (onItemSelectedListener != null) {
            onItemSelectedListener.onItemSelected(getCurrentItem());
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height is rows times row height. The library instead measures a cylinder whose half
        // circumference is itemsVisible - 1 rows, using the diameter (2 × half circumference / π).
        // So the same count gives a shorter view there than here.
        int height = (int) (itemHeight * itemsVisible);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = getItemsCount();
        if (count == 0 || itemHeight <= 0) {
            return;
        }
        float centerY = getHeight() / 2f;
        canvas.drawLine(0, centerY - itemHeight / 2, getWidth(), centerY - itemHeight / 2, paintDivider);
        canvas.drawLine(0, centerY + itemHeight / 2, getWidth(), centerY + itemHeight / 2, paintDivider);
        int change = (int) (totalScrollY / itemHeight);
        float offset = totalScrollY - change * itemHeight;
        int half = itemsVisible / 2 + 1;
        for (int i = -half; i <= half; i++) {
            int index = initPosition + change + i;
            if (loop) {
                index = Math.floorMod(index, count);
            } else if (index < 0 || index >= count) {
                continue;
            }
            float y = centerY + i * itemHeight - offset;
            boolean center = Math.abs(y - centerY) < itemHeight / 2;
            Paint paint = center ? paintCenter : paintOuter;
            String text = String.valueOf(adapter.getItem(index));
            if (center && label != null) {
                text += label;
            }
            Paint.FontMetrics fm = paint.getFontMetrics();
            canvas.drawText(text, getWidth() / 2f, y - (fm.ascent + fm.descent) / 2, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (gestureDetector.onTouchEvent(event)) {
            return true;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                b();
                previousY = event.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = previousY - event.getRawY();
                previousY = event.getRawY();
                float scroll = totalScrollY + dy;
                if (!loop) {
                    // Not past the first or the last item.
                    scroll = Math.max(-initPosition * itemHeight, Math.min((getItemsCount() - 1 - initPosition) * itemHeight, scroll));
                }
                totalScrollY = scroll;
                invalidate();
                break;
            default:
                // Lifting or cancelling settles on whichever row is nearest the middle. The
                // library treats a short tap as a click and scrolls the tapped row to the middle,
                // which this stub never does.
                handler.sendEmptyMessage(WHAT_ITEM_SELECTED);
                break;
        }
        return true;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        b();
    }
}
