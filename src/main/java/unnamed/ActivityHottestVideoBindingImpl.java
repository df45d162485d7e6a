/*
 * Finds activity_hottest_video's two views with one mapBindings pass into a three-slot array, then
 * passes slots 1 and 2 to the base in its parameter order.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.cssf.luckcallshow.R;

/**
 * The binding the mapper builds for activity_hottest_video.
 */
public class ActivityHottestVideoBindingImpl extends ActivityHottestVideoBinding {
    /** Slot of each view in the bindings array; slot 0 is the root. */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.recycler_view, 1);
        sViewsWithIds.put(R.id.title_bar, 2);
    }

    public ActivityHottestVideoBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private ActivityHottestVideoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // titleBar is cast only to View, so any view class under title_bar passes.
        super(bindingComponent, root
            , (RecyclerView) bindings[1]
            , (View) bindings[2]);
    }
}
