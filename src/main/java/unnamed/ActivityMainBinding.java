package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;

import com.cssf.luckcallshow.R;

/**
 * Binding of activity_main: the tab pages' container and the two tab buttons MainActivity reads.
 */
public class ActivityMainBinding extends NoVariableBinding {
    /** Slot of each view in the bindings array; slot 0 is the root. */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.fl_container, 1);
        sViewsWithIds.put(R.id.tv_tab_home, 2);
        sViewsWithIds.put(R.id.tv_tab_mine, 3);
    }
    @NonNull
    public final FrameLayout flContainer;
    @NonNull
    public final TextView tvTabHome;
    @NonNull
    public final TextView tvTabMine;

    public ActivityMainBinding(DataBindingComponent bindingComponent, View root) {
        // There are 4 slots: the root, the container and the two tabs. The count must stay one
        // above the highest slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private ActivityMainBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        // The container must be a FrameLayout in the layout, and the tabs TextViews, or these
        // casts throw.
        this.flContainer = (FrameLayout) bindings[1];
        this.tvTabHome = (TextView) bindings[2];
        this.tvTabMine = (TextView) bindings[3];
    }
}
