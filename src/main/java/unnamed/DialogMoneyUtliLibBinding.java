package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of dialog_money_utli_lib. Its screen is not in the project yet, so it has no fields.
 */
public class DialogMoneyUtliLibBinding extends NoVariableBinding {
    /**
     * Only the root is bound. No view of the layout is looked up.
     */
    public DialogMoneyUtliLibBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
