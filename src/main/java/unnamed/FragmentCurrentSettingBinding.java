/*
 * Holds the list and the empty-state text of the current-setting layout. The static table gives
 * the two view ids slots 1 and 2, and the public constructor has mapBindings fill an array from
 * the root. The private constructor runs the base constructor first, then casts both slots into
 * the final fields.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.cssf.luckcallshow.R;

/**
 * Binding of fragment_current_setting: the views CurrentSettingFragment reads.
 */
public class FragmentCurrentSettingBinding extends NoVariableBinding {
    /** Slot of each view in the bindings array; slot 0 is the root. */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.rv_current_setting, 1);
        sViewsWithIds.put(R.id.tv_empty, 2);
    }
    @NonNull
    public final RecyclerView rvCurrentSetting;
    @NonNull
    public final TextView tvEmpty;

    public FragmentCurrentSettingBinding(DataBindingComponent bindingComponent, View root) {
        // A private constructor takes the array because Java allows no statement before super.
        // This is the only way the views can be found first.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private FragmentCurrentSettingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        // The cast must match the view's type in the layout, or building the binding throws
        // ClassCastException.
        this.rvCurrentSetting = (RecyclerView) bindings[1];
        this.tvEmpty = (TextView) bindings[2];
    }
}
