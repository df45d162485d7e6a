package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of fragment_traffic_restriction. Its screen is not in the project yet, so it has no fields.
 */
public class FragmentTrafficRestrictionBinding extends NoVariableBinding {
    /**
     * Only the root is bound. No view of the layout is looked up.
     */
    public FragmentTrafficRestrictionBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
