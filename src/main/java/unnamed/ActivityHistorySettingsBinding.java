package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of activity_history_settings. Its screen is not in the project yet, so it has no fields.
 */
public class ActivityHistorySettingsBinding extends NoVariableBinding {
    public ActivityHistorySettingsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
