package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of fragment_mine. Its screen is not in the project yet, so it has no fields.
 */
public class FragmentMineBinding extends NoVariableBinding {
    public FragmentMineBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
