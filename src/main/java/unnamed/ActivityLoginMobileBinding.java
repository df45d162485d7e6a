package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of activity_login_mobile. Its screen is not in the project yet, so it has no fields.
 */
public class ActivityLoginMobileBinding extends NoVariableBinding {
    public ActivityLoginMobileBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
