package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;

import com.cssf.luckcallshow.R;

/**
 * Binding of fragment_home: the container of the recommended feed and the search entry HomeFragment reads.
 */
public class FragmentHomeBinding extends NoVariableBinding {
    /** Slot of each view in the bindings array; slot 0 is the root. */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.fl_content, 1);
        sViewsWithIds.put(R.id.tv_search, 2);
    }
    @NonNull
    public final FrameLayout flContent;
    @NonNull
    public final TextView tvSearch;

    public FragmentHomeBinding(DataBindingComponent bindingComponent, View root) {
        // There are 3 slots, the root plus the two ids above. The count must grow with each new
        // id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private FragmentHomeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        // These indexes must match sViewsWithIds. A view of another type throws ClassCastException
        // here.
        this.flContent = (FrameLayout) bindings[1];
        this.tvSearch = (TextView) bindings[2];
    }
}
