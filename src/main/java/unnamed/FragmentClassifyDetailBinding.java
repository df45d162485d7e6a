package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of fragment_classify_detail. Its screen is not in the project yet, so it has no fields.
 */
public class FragmentClassifyDetailBinding extends NoVariableBinding {
    /**
     * Only the root is bound. No view of the layout is looked up.
     */
    public FragmentClassifyDetailBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
