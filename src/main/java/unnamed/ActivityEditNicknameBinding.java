package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of activity_edit_nickname. Its screen is not in the project yet, so it has no fields.
 */
public class ActivityEditNicknameBinding extends NoVariableBinding {
    public ActivityEditNicknameBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
