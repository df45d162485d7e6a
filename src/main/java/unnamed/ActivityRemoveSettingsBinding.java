package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of activity_remove_settings. Its screen is not in the project yet, so it has no fields.
 */
public class ActivityRemoveSettingsBinding extends NoVariableBinding {
    public ActivityRemoveSettingsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
