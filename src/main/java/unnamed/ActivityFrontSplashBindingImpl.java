/*
 * Builds the splash binding. mapBindings also gets sIncludes, so the included loading layout comes
 * back in slot 1 as its own binding and splash_ad_container in slot 2. The private constructor
 * hands both to the base, ties the included binding to this one, and forwards executeBindings and
 * hasPendingBindings to it.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cssf.luckcallshow.R;

/**
 * The binding the mapper builds for activity_front_splash.
 */
public class ActivityFrontSplashBindingImpl extends ActivityFrontSplashBinding {
    /**
     * The root (slot 0) includes include_splash_layout_loading, whose binding takes slot 1. The
     * include must be a direct child of the root for mapBindings to find it.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(3);
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // setIncludes(0, ...) places the include under slot 0; the three arrays line up by index:
        // tag name, slot 1, layout id.
        sIncludes.setIncludes(0, new String[] {"include_splash_layout_loading"}, new int[] {1},
                new int[] {R.layout.include_splash_layout_loading});
        sViewsWithIds.put(R.id.splash_ad_container, 2);
    }

    public ActivityFrontSplashBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityFrontSplashBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (IncludeSplashLayoutLoadingBinding) bindings[1]
            , (FrameLayout) bindings[2]);
        // This runs after super has stored progressLayout, because the base constructor is what
        // sets that field.
        setContainedBinding(progressLayout);
    }
    @Override
    protected void executeBindings() {
        super.executeBindings();
        executeBindingsOn(progressLayout);
    }
    @Override
    public boolean hasPendingBindings() {
        // Pending work in the included layout counts too, so a change there alone still makes this
        // return true.
        return super.hasPendingBindings() || progressLayout.hasPendingBindings();
    }
}
