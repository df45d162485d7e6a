package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;

import com.cssf.luckcallshow.R;

/**
 * Binding of activity_tik_tok: the view TikTokActivity reads; its fragment goes into the container.
 */
public class ActivityTikTokBinding extends NoVariableBinding {
    /** Slot of each view in the bindings array; slot 0 is the root. */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.btn_back, 1);
    }
    @NonNull
    public final ImageView btnBack;

    public ActivityTikTokBinding(DataBindingComponent bindingComponent, View root) {
        // Only the root and btn_back are kept. The container isn't in sViewsWithIds, so it gets no
        // field.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }
    private ActivityTikTokBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        // btn_back must be an ImageView in the layout, or this cast throws.
        this.btnBack = (ImageView) bindings[1];
    }
}
