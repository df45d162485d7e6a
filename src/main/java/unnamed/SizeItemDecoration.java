/*
 * A RecyclerView item decoration that draws dividers between the rows of a vertical list.
 * setItemOffsets reserves a gap below each item, or above it when the list is reversed, and
 * computeOffsetRect finds where the divider sits within that gap. getItemSize gives the divider's
 * thickness, and the SizeProvider chosen on the Builder gives the left and right insets. drawType
 * and positionInsideItem, read from the base class, choose between a filled rect and a zero-height
 * line, and whether the divider overlaps the item instead of sitting in a gap.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

public class SizeItemDecoration extends ItemDecorationBase{

    /**
     * Supplies per-position horizontal insets. The Builder's default provider returns 0 for both.
     */
    private SizeProvider sizeProvider;

    protected SizeItemDecoration(Builder builder) {
        super(builder);
        this.sizeProvider = builder.sizeProvider;
    }

    /**
     * A dividerSizeProvider takes priority over the drawable's height, and with neither one set
     * the call throws.
     */
    private int getItemSize(int position, RecyclerView parent) {
        int size;
        if (dividerSizeProvider != null) {
            size = dividerSizeProvider.getDividerSize(position, parent);
        }
        else if (drawableProvider != null) {
            Drawable drawable = drawableProvider.getDrawable(position, parent);
            // Uses the drawable's intrinsic height, which is -1 for a drawable that has no
            // intrinsic size.
            size = drawable.getIntrinsicHeight();
        } else {
            throw new RuntimeException("failed to get size");
        }
        return size;
    }

    @Override
    protected Rect computeOffsetRect(int layoutPosition, RecyclerView recyclerView, View view) {
        Rect offsetRect = new Rect(0, 0, 0, 0);

        int translationX = (int) ViewCompat.getTranslationX(view);
        int translationY = (int)ViewCompat.getTranslationY(view);
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) view.getLayoutParams();
        // The left inset uses getEndSize and the right uses getStartSize. With setSizes(16, 8)
        // this gives left = paddingLeft + 16 and right = width - paddingRight - 8, both shifted by
        // translationX.
        offsetRect.left = recyclerView.getPaddingLeft() + sizeProvider.getEndSize(layoutPosition,recyclerView) + translationX;
        offsetRect.right = recyclerView.getWidth() - recyclerView.getPaddingRight() - sizeProvider.getStartSize(layoutPosition,recyclerView) + translationX;
        int size = getItemSize(layoutPosition, recyclerView);
        boolean reversed = isReversed(recyclerView);
        // A drawable fills the whole gap. For example, with view bottom 200, bottom margin 4, size
        // 10 and no translation, top is 204 and bottom is 214. When reversed, the rect ends at the
        // item's top minus its margin.
        if (drawType == DrawType.DRAWABLE) {
            if (reversed) {
                offsetRect.bottom = view.getTop() - lp.topMargin + translationY;
                offsetRect.top = offsetRect.bottom - size;
            }
            else {
                offsetRect.top = view.getBottom() + lp.bottomMargin + translationY;
                offsetRect.bottom = offsetRect.top + size;
            }
        }
        else {
            // Otherwise the rect is a zero-height line through the middle of the gap. With the
            // same numbers, y is 5 and top and bottom are both 209.
            int y = size / 2;
            if (reversed) {
                offsetRect.top = view.getTop() - lp.topMargin - y + translationY;
            }
            else {
                offsetRect.top = view.getBottom() + lp.bottomMargin + y + translationY;
            }
            offsetRect.bottom = offsetRect.top;
        }
        // Moves the rect by size into the item it belongs to, for example from 204 to 194 in a
        // normal list, or downward in a reversed one.
        if (positionInsideItem) {
            if (reversed) {
                offsetRect.top = offsetRect.top + size;
                offsetRect.bottom = offsetRect.bottom + size;
            }
            else {
                offsetRect.top = offsetRect.top - size;
                offsetRect.bottom = offsetRect.bottom - size;
            }
        }
        return offsetRect;
    }

    @Override
    protected void setItemOffsets(Rect outRect, int itemPosition, RecyclerView parent) {
        // No space is reserved when the divider overlaps the item. Otherwise the gap is size
        // pixels below the item, or above it in a reversed list.
        if (positionInsideItem) {
            outRect.set(0, 0, 0, 0);
        }
        else {
            if (isReversed(parent)) {
                outRect.set(0, getItemSize(itemPosition, parent), 0, 0);
            }
            else {
                outRect.set(0, 0, 0, getItemSize(itemPosition, parent));
            }
        }
    }

    public static class Builder extends ItemDecorationBase.BuilderBase<Builder> {

        private SizeProvider sizeProvider = new SizeProvider() {
            @Override
            public int getStartSize(int position, RecyclerView parent) {
                return 0;
            }

            @Override
            public int getEndSize(int layoutPosition, RecyclerView recyclerView) {
                return 0;
            }
        };

        public Builder(Context context)
        {
            super(context);
        }

        public SizeItemDecoration build()
        {
            checkParams();
            return new SizeItemDecoration(this);
        }

        public Builder setSize(int size)
        {
            return setSizes(size, size);
        }

        /**
         * getEndSize returns start and computeOffsetRect uses getEndSize for the left edge, so
         * start ends up as the left inset and end as the right inset.
         */
        public Builder setSizes(final int start, final int end) {
            return setSizeProvider(new SizeProvider() {
                @Override
                public int getEndSize(int layoutPosition, RecyclerView recyclerView) {
                    return start;
                }

                @Override
                public int getStartSize(int position, RecyclerView parent) {
                    return end;
                }
            });
        }

        public Builder setSizeProvider(SizeProvider sizeProvider)
        {
            this.sizeProvider = sizeProvider;
            return this;
        }
    }

    /**
     * Gives the horizontal insets, per position, that computeOffsetRect removes from the divider's
     * two ends.
     */
    public interface SizeProvider {

        public int getStartSize(int position, RecyclerView parent);

        public int getEndSize(int layoutPosition, RecyclerView recyclerView);

    }
}
