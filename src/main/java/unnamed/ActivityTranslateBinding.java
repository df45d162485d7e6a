package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of activity_translate. Its screen is not in the project yet, so it has no fields.
 */
public class ActivityTranslateBinding extends NoVariableBinding {
    public ActivityTranslateBinding(DataBindingComponent bindingComponent, View root) {
        // Only the root is kept, and nothing in the layout is looked up.
        super(bindingComponent, root);
    }
}
