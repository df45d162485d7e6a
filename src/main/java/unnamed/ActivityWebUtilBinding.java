package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of activity_web_util. Its screen is not in the project yet, so it has no fields.
 */
public class ActivityWebUtilBinding extends NoVariableBinding {
    public ActivityWebUtilBinding(DataBindingComponent bindingComponent, View root) {
        // Only the root is kept, and nothing in the layout is looked up.
        super(bindingComponent, root);
    }
}
