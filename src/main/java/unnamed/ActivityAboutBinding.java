package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of activity_about. Its screen is not in the project yet, so it has no fields.
 */
public class ActivityAboutBinding extends NoVariableBinding {
    /**
     * No ids are mapped, so the root is the only view held.
     */
    public ActivityAboutBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
