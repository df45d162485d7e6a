package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of activity_login_one_key. Its screen is not in the project yet, so it has no fields.
 */
public class ActivityLoginOneKeyBinding extends NoVariableBinding {
    public ActivityLoginOneKeyBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
