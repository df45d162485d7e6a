/*
 * Turns RecyclerView scroll callbacks into hooks for subclasses: bottom reached, top reached, item
 * visibility, and the left edge of the last item. onScrolled records the latest dx/dy and the last
 * visible position. onScrollStateChanged uses these values when scrolling goes idle, and it works
 * out the first visible position only at that point. Because of this order, the idle logic depends
 * on onScrolled having run since the last change.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * 存在一个问题，item 内部可能嵌套很多子 view，某个子 view 不可见时，本方法也会认为是 item 可见
 */
public abstract class RecyclerScrollListener extends RecyclerView.OnScrollListener {

    private int scrollState; // 当前滚动状态
    /**
     * Last deltas from onScrolled; their signs give the direction. They keep their values until
     * the next onScrolled, so a state change without new scrolling sees the old values.
     */
    private int scrollDx;
    private int scrollDy;

    /**
     * Cached from the first callback that finds one; a layout manager set on the RecyclerView
     * later is not picked up.
     */
    private RecyclerView.LayoutManager layoutManager;
    private int firstVisiblePos;
    private int lastVisiblePos;

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        scrollState = newState;
        if (layoutManager == null) {
            layoutManager = recyclerView.getLayoutManager();
            if (layoutManager == null) {
                return;
            }
        }
        int childCount = layoutManager.getChildCount();
        int itemCount = layoutManager.getItemCount();
        // Fires only at idle after a downward last delta. With 20 items and the default prefetch
        // of 2, it fires once lastVisiblePos is 18 or more.
        if (childCount > 0
                && newState == RecyclerView.SCROLL_STATE_IDLE
                && lastVisiblePos >= itemCount - getPrefetchCount()
                && scrollDy > 0) {
            onBottomReached();
        }
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            onScrollIdle();
            if (layoutManager instanceof LinearLayoutManager) {
                LinearLayoutManager llm = (LinearLayoutManager) layoutManager;
                firstVisiblePos = llm.findFirstVisibleItemPosition();
            } else if (layoutManager instanceof StaggeredGridLayoutManager) {
                StaggeredGridLayoutManager sglm = (StaggeredGridLayoutManager) layoutManager;
                try {
                    // Takes index 0 of the range. Any exception is swallowed and firstVisiblePos
                    // keeps its previous value.
                    firstVisiblePos = LayoutUtils.findVisibleRange(sglm)[0];
                } catch (Exception e) {
                }
            }
            // 滚动到顶部
            if (firstVisiblePos == 0 && !recyclerView.canScrollVertically(-1)) {
                onTopScrolled();
            }

            // With 10 items, this branch is skipped when firstVisiblePos is 7 or lastVisiblePos is
            // 9, and the last item is reported instead. Otherwise the item to check is
            // firstVisiblePos + 1 after a rightward scroll (dx > 0), else firstVisiblePos.
            if (firstVisiblePos + 2 != layoutManager.getItemCount() - 1 && lastVisiblePos != layoutManager.getItemCount() - 1) {
                if (scrollDx > 0) {
                    //向右滑
                    View firstItemView = layoutManager.findViewByPosition(firstVisiblePos + 1);
                    dispatchItemVisibility(firstItemView, firstVisiblePos + 1, RecyclerView.HORIZONTAL);
                } else {
                    View firstItemView = layoutManager.findViewByPosition(firstVisiblePos);
                    dispatchItemVisibility(firstItemView, firstVisiblePos, RecyclerView.HORIZONTAL);
                }
            } else {
                reportLastItem(true);
            }
        }
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        scrollDy = dy;
        scrollDx = dx;
        if (layoutManager == null) {
            layoutManager = recyclerView.getLayoutManager();
            if (layoutManager == null) {
                return;
            }
        }
        if (layoutManager instanceof LinearLayoutManager) {
            LinearLayoutManager llm = (LinearLayoutManager) layoutManager;
            lastVisiblePos = llm.findLastVisibleItemPosition();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            StaggeredGridLayoutManager sglm = (StaggeredGridLayoutManager) layoutManager;
            try {
                lastVisiblePos = LayoutUtils.findVisibleRange(sglm)[1];
            } catch (Exception e) {
            }
        }
        // When the last item shows while a fling is settling rightward, the report is skipped. The
        // idle branch in onScrollStateChanged can report it later.
        if (lastVisiblePos == layoutManager.getItemCount() - 1) {
            if (scrollState == RecyclerView.SCROLL_STATE_SETTLING && dx > 0) {
                return;
            }
            reportLastItem(false);
        }
    }

    private void dispatchItemVisibility(View view, int pos, int scrollDirection) {
        if (view == null || view.getVisibility() != View.VISIBLE || !view.isShown()) {
            return;
        }
        Rect globalVisibleRect = new Rect();
        if (!view.getGlobalVisibleRect(globalVisibleRect)) {
            return;
        }
        Rect visibleRect = getVisibleRect(view);
        // The only caller passes HORIZONTAL, so visibleY is always false here. An item 500 px wide
        // needs more than 100 px visible to count as visible.
        boolean visibleY = scrollDirection == RecyclerView.VERTICAL
                && visibleRect.height() > view.getMeasuredHeight() / 5;
        boolean visibleX = scrollDirection == RecyclerView.HORIZONTAL
                && visibleRect.width() > view.getMeasuredWidth() / 5;
        boolean visible = visibleY || visibleX;
        if (visible) {
            onItemVisibilityChanged(true, pos);
        } else {
            onItemVisibilityChanged(false, pos);
        }
    }

    protected void onItemVisibilityChanged(boolean visible, int position) {
    }

    protected void onScrollIdle() {

    }

    protected void onTopScrolled() {

    }

    protected void onBottomReached() {
        LogUtils.b("DPRVScrollListener", "onBottomScrolled");
    }

    /**
     * Subclasses override this to fire onBottomReached earlier or later. The default of 2 means
     * the bottom counts as reached within two items of the end.
     */
    protected int getPrefetchCount() {
        return 2;
    }

    private Rect getVisibleRect(View view) {
        Rect virtualRect = new Rect();
        if (view == null || view.getVisibility() != View.VISIBLE || !view.isShown()) {
            return virtualRect;
        }
        if (view.getGlobalVisibleRect(virtualRect)) {
            view.getGlobalVisibleRect(virtualRect);
        }
        return virtualRect;
    }

    protected void onPositionVisible(int left, boolean lastItem) {

    }

    /**
     * Reports the left edge of the last visible item's bounds, including decorations and margins.
     * It does nothing if that position has no laid-out view.
     */
    private void reportLastItem(boolean lastItem) {
        Rect itemRect = new Rect();
        View lastView = layoutManager.findViewByPosition(lastVisiblePos);
        if (lastView == null) {
            return;
        }
        layoutManager.getDecoratedBoundsWithMargins(lastView, itemRect);
        onPositionVisible(itemRect.left, lastItem);
    }

}
