/*
 * Holds the recycler and title bar of activity_hottest_video as final fields, set once by the
 * protected constructor from views a subclass has found.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of activity_hottest_video that HottestVideoActivity reads;
 * the mapper builds ActivityHottestVideoBindingImpl, which maps them.
 */
public abstract class ActivityHottestVideoBinding extends NoVariableBinding {
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final View titleBar;

    protected ActivityHottestVideoBinding(Object bindingComponent, View root,
            RecyclerView recyclerView,
            View titleBar) {
        super(bindingComponent, root);
        this.recyclerView = recyclerView;
        this.titleBar = titleBar;
    }
}
