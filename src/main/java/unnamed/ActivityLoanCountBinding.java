package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of activity_loan_count. Its screen is not in the project yet, so it has no fields.
 */
public class ActivityLoanCountBinding extends NoVariableBinding {
    /**
     * Only the root is kept, and nothing in the layout is looked up.
     */
    public ActivityLoanCountBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
