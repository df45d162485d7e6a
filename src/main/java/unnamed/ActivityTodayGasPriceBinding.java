/*
 * Data binding for a layout whose root is a ConstraintLayout with three views that have ids and no
 * bound variables. The public constructor maps the view tree into a four-slot array: slot 0 is the
 * root and slots 1 to 3 come from sViewsWithIds. The private constructor passes those views to the
 * base class. dirtyFlags records whether a rebind is pending, and since nothing is bound,
 * executeBindings only clears it.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jallenia.ad.R;

@SuppressWarnings("unchecked")
public class ActivityTodayGasPriceBinding extends TitleItemBindingBase  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The values are array slots for mapBindings. The first id comes from a different R class
        // than the other two.
        sViewsWithIds.put(R.id.top, 1);
        sViewsWithIds.put(com.cssf.luckcallshow.R.id.ll_title, 2);
        sViewsWithIds.put(com.cssf.luckcallshow.R.id.rcv, 3);
    }
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Starting at -1 makes hasPendingBindings report true until the first executeBindings.
     */
    private  long dirtyFlags = -1L;
    public ActivityTodayGasPriceBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets a single dirty bit, then requestRebind schedules executeBindings to clear
                // it.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id and stores nothing, since this binding has no variable fields.
        return true;
    }
    private ActivityTodayGasPriceBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base class takes its views in a different order from the slots: slot 2 is ll_title,
        // slot 3 is the RecyclerView and slot 1 is the top view. The leading 0 is the count of
        // observed local fields.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[2]
            , (RecyclerView) bindings[3]
            , (View) bindings[1]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clearing the root's tag and setting it through setRootTag ties this binding to the root
        // view. invalidateAll then queues the first pass.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}
