package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of fragment_device_info. Its screen is not in the project yet, so it has no fields.
 */
public class FragmentDeviceInfoBinding extends NoVariableBinding {
    /**
     * Only the root is bound. No view of the layout is looked up.
     */
    public FragmentDeviceInfoBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
