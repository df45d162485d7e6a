/*
 * Declares the four activity_contacts_set views as public final fields. A subclass supplies them
 * through the protected constructor, which first passes the component and root on to
 * NoVariableBinding.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of activity_contacts_set that ContactsSetActivity reads;
 * the mapper builds ActivityContactsSetBindingImpl, which maps them.
 */
public abstract class ActivityContactsSetBinding extends NoVariableBinding {
    @NonNull
    public final EditText etKeyword;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final View titleBar;
    @NonNull
    public final TextView tvConfirm;

    /**
     * bindingComponent is typed Object here while the Impl passes a DataBindingComponent; this
     * constructor only forwards it.
     */
    protected ActivityContactsSetBinding(Object bindingComponent, View root,
            EditText etKeyword,
            RecyclerView recyclerView,
            View titleBar,
            TextView tvConfirm) {
        super(bindingComponent, root);
        this.etKeyword = etKeyword;
        this.recyclerView = recyclerView;
        this.titleBar = titleBar;
        this.tvConfirm = tvConfirm;
    }
}
