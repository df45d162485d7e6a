package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;

import androidx.databinding.DataBindingComponent;

import com.cssf.luckcallshow.R;

/**
 * The binding the mapper builds for activity_order_ringtone.
 */
public class ActivityOrderRingtoneBindingImpl extends ActivityOrderRingtoneBinding {
    /** Slot of each view in the bindings array; slot 0 is the root. */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.web_view, 2);
    }

    public ActivityOrderRingtoneBindingImpl(DataBindingComponent bindingComponent, View root) {
        // There are 3 slots: the root, title_bar and web_view. No includes are passed.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private ActivityOrderRingtoneBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // title_bar is kept as a plain View, but web_view must be a WebView in the layout, or the
        // cast throws.
        super(bindingComponent, root
            , (View) bindings[1]
            , (WebView) bindings[2]);
    }
}
