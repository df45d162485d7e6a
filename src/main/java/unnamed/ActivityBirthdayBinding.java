package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of activity_birthday. Its screen is not in the project yet, so it has no fields.
 */
public class ActivityBirthdayBinding extends NoVariableBinding {
    /**
     * No ids are mapped, so the root is the only view held.
     */
    public ActivityBirthdayBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
