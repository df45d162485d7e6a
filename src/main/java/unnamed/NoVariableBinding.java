package unnamed;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the app's bindings whose layouts declare no variables: they only hold the layout's
 * views. Its constructor ends a binding's setup the way generated bindings do; the subclass has
 * already mapped the views, since mapBindings runs while the constructor arguments are built.
 */
public abstract class NoVariableBinding extends ViewDataBinding {
    /**
     * -1 reports pending bindings until the first executeBindings.
     */
    private long dirtyFlags = -1L;

    protected NoVariableBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The layout tag has done its work once the views are mapped; the root now carries the
        // binding under its own key instead.
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // There are no variables: any id is accepted and ignored, as generated bindings do.
        return true;
    }
}
