package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jallenia.sign_utils.R;

/**
 * A binding with no variables that only exposes the image view inside the scroll root.
 */
@SuppressWarnings("unchecked")
public class ScrollItemBinding extends ScrollItemBindingBase  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The image takes slot 1 and the root is slot 0, so mapBindings is given 2.
        sViewsWithIds.put(R.id.iv_content, 1);
    }
    @NonNull
    private final NestedScrollView scrollView;
    /**
     * -1 keeps the binding pending until executeBindings first runs.
     */
    private  long dirtyFlags = -1L;
    public ScrollItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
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
        // Returns true for any id and ignores the value.
        return true;
    }
    private ScrollItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            );
        this.scrollView = (NestedScrollView) bindings[0];
        // Clears the layout tag from the root once it has been mapped.
        this.scrollView.setTag(null);
        setRootTag(root);
        // Schedules the first rebind, which only resets the dirty flags.
        invalidateAll();
    }

}
