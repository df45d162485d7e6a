package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of fragment_today_history. Its screen is not in the project yet, so it has no fields.
 */
public class FragmentTodayHistoryBinding extends NoVariableBinding {
    /**
     * Only the root is bound. No view of the layout is looked up.
     */
    public FragmentTodayHistoryBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
