package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of fragment_current_setting. Its screen is not in the project yet, so it has no fields.
 */
public class FragmentCurrentSettingBinding extends NoVariableBinding {
    public FragmentCurrentSettingBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
