package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager2.widget.ViewPager2;

import com.cssf.luckcallshow.R;

/**
 * Binding of fragment_tiktok: the pager TikTokFragment reads.
 */
public class FragmentTiktokBinding extends NoVariableBinding {
    /** Slot of each view in the bindings array; slot 0 is the root. */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.view_pager, 1);
    }
    @NonNull
    public final ViewPager2 viewPager;

    public FragmentTiktokBinding(DataBindingComponent bindingComponent, View root) {
        // There are 2 slots, the root and the pager. The count must grow with each new id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }
    private FragmentTiktokBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        // Slot 1 matches sViewsWithIds. The view must be a ViewPager2 or the cast throws.
        this.viewPager = (ViewPager2) bindings[1];
    }
}
