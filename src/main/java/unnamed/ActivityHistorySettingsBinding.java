/*
 * Binds the history list and empty-state text of activity_history_settings: mapBindings puts
 * rv_history in slot 1 and tv_empty in slot 2 of a three-slot array, and the private constructor
 * casts them.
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
 * Binding of activity_history_settings: the views HistorySettingsActivity reads.
 */
public class ActivityHistorySettingsBinding extends NoVariableBinding {
    /** Slot of each view in the bindings array; slot 0 is the root. */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.rv_history, 1);
        sViewsWithIds.put(R.id.tv_empty, 2);
    }
    @NonNull
    public final RecyclerView rvHistory;
    @NonNull
    public final TextView tvEmpty;

    public ActivityHistorySettingsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    /**
     * Only the public constructor runs mapBindings; this one only reads the array it is given.
     */
    private ActivityHistorySettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.rvHistory = (RecyclerView) bindings[1];
        this.tvEmpty = (TextView) bindings[2];
    }
}
