/*
 * Draws a divider for each visible item and lets the subclass set the gap it takes. The
 * constructor fixes one mode from the builder. A colour provider means lines in that colour, 2 px
 * wide unless a size was given; otherwise each item's drawable is drawn. For each child with an
 * adapter position, onDraw asks the subclass for the bounds and draws into them, and
 * getItemOffsets hands the offsets to the subclass. Children without a position are skipped in
 * both.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A divider drawn after each item, as a drawable or as a line of a colour (yqritc's
 * FlexibleDividerDecoration, which is not served). Subclasses say where the divider of an item goes
 * and how much room it takes.
 */
public abstract class ItemDecorationBase extends RecyclerView.ItemDecoration {

    protected enum DrawType {
        DRAWABLE, COLOR
    }

    protected DrawType drawType;
    protected DrawableProvider drawableProvider;
    protected DividerSizeProvider dividerSizeProvider;
    protected ColorProvider colorProvider;
    protected boolean positionInsideItem;
    private final Paint paint = new Paint();

    protected ItemDecorationBase(BuilderBase<?> builder) {
        // A colour wins when both a colour and a drawable were set, and the drawable is then
        // ignored.
        if (builder.colorProvider != null) {
            drawType = DrawType.COLOR;
            colorProvider = builder.colorProvider;
            // 线条默认宽 2px
            dividerSizeProvider = builder.dividerSizeProvider != null ? builder.dividerSizeProvider : (position, parent) -> 2;
        } else {
            // In this mode onDraw never reads the size provider. Whatever the builder held is kept
            // for the subclass.
            drawType = DrawType.DRAWABLE;
            drawableProvider = builder.drawableProvider;
            dividerSizeProvider = builder.dividerSizeProvider;
        }
        positionInsideItem = builder.positionInsideItem;
    }

    /** The divider's bounds for the item at [layoutPosition]; a line runs from its top-left to its bottom-right. */
    protected abstract Rect computeOffsetRect(int layoutPosition, RecyclerView recyclerView, View view);

    /**
     * Fills outRect with the gap for the item at itemPosition. It is called only for views that
     * have an adapter position.
     */
    protected abstract void setItemOffsets(Rect outRect, int itemPosition, RecyclerView parent);

    /**
     * Only a LinearLayoutManager can report a reverse layout here, and a GridLayoutManager counts
     * as one since it is a subclass. Any other manager, or none, counts as not reversed.
     */
    protected boolean isReversed(RecyclerView parent) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        return layoutManager instanceof LinearLayoutManager && ((LinearLayoutManager) layoutManager).getReverseLayout();
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            // A child whose adapter position is unknown, such as one being removed, gets no
            // divider.
            if (position == RecyclerView.NO_POSITION) {
                continue;
            }
            Rect bounds = computeOffsetRect(position, parent, child);
            if (drawType == DrawType.DRAWABLE) {
                Drawable drawable = drawableProvider.getDrawable(position, parent);
                // One drawable may serve every item, so its bounds are set afresh before each
                // draw.
                drawable.setBounds(bounds);
                drawable.draw(c);
            } else {
                paint.setColor(colorProvider.getColor(position, parent));
                // The stroke is centred on the line, so the default width of 2 spreads one pixel
                // to each side of it.
                paint.setStrokeWidth(dividerSizeProvider.getDividerSize(position, parent));
                c.drawLine(bounds.left, bounds.top, bounds.right, bounds.bottom, paint);
            }
        }
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position != RecyclerView.NO_POSITION) {
            setItemOffsets(outRect, position, parent);
        }
    }

    public interface DrawableProvider {
        Drawable getDrawable(int position, RecyclerView parent);
    }

    public interface DividerSizeProvider {
        int getDividerSize(int position, RecyclerView parent);
    }

    public interface ColorProvider {
        int getColor(int position, RecyclerView parent);
    }

    /**
     * T is the concrete builder type, so the chained setters return the subclass and its own
     * methods stay callable.
     */
    public static class BuilderBase<T extends BuilderBase<T>> {
        protected final Context context;
        private DrawableProvider drawableProvider;
        private DividerSizeProvider dividerSizeProvider;
        private ColorProvider colorProvider;
        private boolean positionInsideItem;

        public BuilderBase(Context context) {
            this.context = context;
        }

        @SuppressWarnings("unchecked")
        public T color(final int color) {
            // Each setter wraps a fixed value in a provider that ignores position. A later call
            // replaces the earlier one.
            colorProvider = (position, parent) -> color;
            return (T) this;
        }

        @SuppressWarnings("unchecked")
        public T drawable(final Drawable drawable) {
            drawableProvider = (position, parent) -> drawable;
            return (T) this;
        }

        @SuppressWarnings("unchecked")
        public T size(final int size) {
            dividerSizeProvider = (position, parent) -> size;
            return (T) this;
        }

        @SuppressWarnings("unchecked")
        public T positionInsideItem(boolean positionInsideItem) {
            this.positionInsideItem = positionInsideItem;
            return (T) this;
        }

        /** With neither a colour nor a drawable, the theme's list divider is used. */
        protected void checkParams() {
            // Runs only when neither a colour nor a drawable was set, so an explicit choice is
            // kept. The TypedArray is recycled as soon as the drawable has been read.
            if (colorProvider == null && drawableProvider == null) {
                TypedArray a = context.obtainStyledAttributes(new int[]{android.R.attr.listDivider});
                Drawable divider = a.getDrawable(0);
                a.recycle();
                drawable(divider);
            }
        }
    }
}
