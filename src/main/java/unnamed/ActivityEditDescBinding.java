package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;

import com.cssf.luckcallshow.R;

/**
 * Binding of activity_edit_desc: the view EditDescActivity reads.
 */
public class ActivityEditDescBinding extends NoVariableBinding {
    /** Slot of each view in the bindings array; slot 0 is the root. */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // et_desc takes slot 1 and slot 0 is the root, hence an array of 2 below.
        sViewsWithIds.put(R.id.et_desc, 1);
    }
    @NonNull
    public final EditText etDesc;

    public ActivityEditDescBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }
    private ActivityEditDescBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        // Throws ClassCastException if et_desc is not an EditText.
        this.etDesc = (EditText) bindings[1];
    }
}
