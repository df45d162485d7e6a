package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of fragment_my_favorite. Its screen is not in the project yet, so it has no fields.
 */
public class FragmentMyFavoriteBinding extends NoVariableBinding {
    public FragmentMyFavoriteBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
