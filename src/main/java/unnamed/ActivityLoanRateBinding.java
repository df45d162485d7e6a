package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of activity_loan_rate. Its screen is not in the project yet, so it has no fields.
 */
public class ActivityLoanRateBinding extends NoVariableBinding {
    /**
     * Only the root is kept, and nothing in the layout is looked up.
     */
    public ActivityLoanRateBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
