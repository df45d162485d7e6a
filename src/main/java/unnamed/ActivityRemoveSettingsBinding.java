/*
 * Maps the remove-settings screen's list and delete text into fields: mapBindings fills a
 * three-slot array from the tree using sViewsWithIds, and the private constructor casts slots 1
 * and 2.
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
 * Binding of activity_remove_settings: the views RemoveSettingsActivity reads.
 */
public class ActivityRemoveSettingsBinding extends NoVariableBinding {
    /** Slot of each view in the bindings array; slot 0 is the root. */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.rv_remove, 1);
        sViewsWithIds.put(R.id.tv_delete, 2);
    }
    @NonNull
    public final RecyclerView rvRemove;
    @NonNull
    public final TextView tvDelete;

    public ActivityRemoveSettingsBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots cover the root at 0 and the two views; the count must stay above tv_delete's
        // slot 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private ActivityRemoveSettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        // Index 1 must stay rv_remove's slot in the table, or the RecyclerView cast fails.
        this.rvRemove = (RecyclerView) bindings[1];
        this.tvDelete = (TextView) bindings[2];
    }
}
