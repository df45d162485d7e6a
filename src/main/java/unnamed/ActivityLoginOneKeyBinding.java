/*
 * Binds the two text views of activity_login_one_key. One mapBindings pass over the root fills a
 * three-slot array, and the private constructor reads slot 1 into tvOneKey and slot 2 into
 * tvOther.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;

import com.cssf.luckcallshow.R;

/**
 * Binding of activity_login_one_key: the views LoginOneKeyActivity reads.
 */
public class ActivityLoginOneKeyBinding extends NoVariableBinding {
    /** Slot of each view in the bindings array; slot 0 is the root. */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tv_one_key, 1);
        sViewsWithIds.put(R.id.tv_other, 2);
    }
    @NonNull
    public final TextView tvOneKey;
    @NonNull
    public final TextView tvOther;

    /**
     * Length 3 covers slot 0 and the two listed slots.
     */
    public ActivityLoginOneKeyBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private ActivityLoginOneKeyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.tvOneKey = (TextView) bindings[1];
        this.tvOther = (TextView) bindings[2];
    }
}
