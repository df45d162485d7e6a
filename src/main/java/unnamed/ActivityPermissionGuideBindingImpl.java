/*
 * Builds the permission guide binding: mapBindings collects the back button and tip text into a
 * three-slot array, and slots 1 and 2 go to the parent constructor as its two TextView fields.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.cssf.luckcallshow.R;

/**
 * The binding the mapper builds for activity_permission_guide.
 */
public class ActivityPermissionGuideBindingImpl extends ActivityPermissionGuideBinding {
    /** Slot of each view in the bindings array; slot 0 is the root. */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.btn_back, 1);
        sViewsWithIds.put(R.id.tv_tip, 2);
    }

    public ActivityPermissionGuideBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The length 3 covers the root slot plus the highest slot, 2, and must stay above every
        // slot in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private ActivityPermissionGuideBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (TextView) bindings[1]
            , (TextView) bindings[2]);
    }
}
