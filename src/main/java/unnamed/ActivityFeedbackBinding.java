/*
 * Binds activity_feedback's two edit fields and submit text view. The public constructor maps the
 * root's views into a four-slot array by sViewsWithIds, and the private one casts slots 1 to 3
 * into the fields.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;

import com.cssf.luckcallshow.R;

/**
 * Binding of activity_feedback: the views FeedbackActivity reads.
 */
public class ActivityFeedbackBinding extends NoVariableBinding {
    /** Slot of each view in the bindings array; slot 0 is the root. */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Fields follow slot order, so et_desc is slot 1 and et_contact slot 2. Swapping the ids
        // here would swap what etDesc and etContact hold, and no cast would fail, since both are
        // EditText.
        sViewsWithIds.put(R.id.et_desc, 1);
        sViewsWithIds.put(R.id.et_contact, 2);
        sViewsWithIds.put(R.id.tv_submit, 3);
    }
    @NonNull
    public final EditText etDesc;
    @NonNull
    public final EditText etContact;
    @NonNull
    public final TextView tvSubmit;

    public ActivityFeedbackBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private ActivityFeedbackBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.etDesc = (EditText) bindings[1];
        this.etContact = (EditText) bindings[2];
        this.tvSubmit = (TextView) bindings[3];
    }
}
