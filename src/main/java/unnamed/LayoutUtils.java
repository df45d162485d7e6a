package unnamed;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/** Layout helpers of the content SDK. */
public class LayoutUtils {

    /** The first and the last visible positions over all spans of a staggered grid. */
    public static int[] findVisibleRange(StaggeredGridLayoutManager manager) {
        int[] first = manager.findFirstVisibleItemPositions(null);
        int[] last = manager.findLastVisibleItemPositions(null);
        int[] range = {first[0], last[0]};
        for (int i = 1; i < manager.getSpanCount(); i++) {
            range[0] = Math.min(range[0], first[i]);
            range[1] = Math.max(range[1], last[i]);
        }
        return range;
    }
}
