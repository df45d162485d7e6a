/*
 * Finds the four activity_contacts_set views and hands them to the abstract base. The public
 * constructor runs mapBindings over the root with sViewsWithIds into a five-slot array. The
 * private one casts slots 1 to 4, in the base constructor's parameter order, and the base stores
 * them.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.cssf.luckcallshow.R;

/**
 * The binding the mapper builds for activity_contacts_set.
 */
public class ActivityContactsSetBindingImpl extends ActivityContactsSetBinding {
    /** Slot of each view in the bindings array; slot 0 is the root. */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.et_keyword, 1);
        sViewsWithIds.put(R.id.recycler_view, 2);
        sViewsWithIds.put(R.id.title_bar, 3);
        sViewsWithIds.put(R.id.tv_confirm, 4);
    }

    public ActivityContactsSetBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private ActivityContactsSetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Cast order must follow the base constructor's parameters: slot 1 (et_keyword) goes to
        // etKeyword and slot 4 (tv_confirm) to tvConfirm.
        super(bindingComponent, root
            , (EditText) bindings[1]
            , (RecyclerView) bindings[2]
            , (View) bindings[3]
            , (TextView) bindings[4]);
    }
}
