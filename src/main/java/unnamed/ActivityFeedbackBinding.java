package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of activity_feedback. Its screen is not in the project yet, so it has no fields.
 */
public class ActivityFeedbackBinding extends NoVariableBinding {
    public ActivityFeedbackBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
