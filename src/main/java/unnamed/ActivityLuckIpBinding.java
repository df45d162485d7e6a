package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of activity_luck_ip. Its screen is not in the project yet, so it has no fields.
 */
public class ActivityLuckIpBinding extends NoVariableBinding {
    /**
     * Only the root is kept, and nothing in the layout is looked up.
     */
    public ActivityLuckIpBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
