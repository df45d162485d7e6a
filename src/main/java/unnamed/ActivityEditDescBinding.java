package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of activity_edit_desc. Its screen is not in the project yet, so it has no fields.
 */
public class ActivityEditDescBinding extends NoVariableBinding {
    public ActivityEditDescBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
