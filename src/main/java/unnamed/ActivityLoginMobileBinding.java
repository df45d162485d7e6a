/*
 * Binds the phone-login form of activity_login_mobile. mapBindings fills a five-slot array from
 * sViewsWithIds. The private constructor casts slots 1 and 2 to EditText and slots 3 and 4 to
 * TextView.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;

import com.cssf.luckcallshow.R;

/**
 * Binding of activity_login_mobile: the views LoginMobileActivity reads.
 */
public class ActivityLoginMobileBinding extends NoVariableBinding {
    /** Slot of each view in the bindings array; slot 0 is the root. */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The slot numbers here, the length 5 and the indices read below must agree; adding a
        // fifth view, for example, needs slot 5 and length 6.
        sViewsWithIds.put(R.id.et_mobile, 1);
        sViewsWithIds.put(R.id.et_code, 2);
        sViewsWithIds.put(R.id.tv_send_code, 3);
        sViewsWithIds.put(R.id.tv_login, 4);
    }
    @NonNull
    public final EditText etMobile;
    @NonNull
    public final EditText etCode;
    @NonNull
    public final TextView tvSendCode;
    @NonNull
    public final TextView tvLogin;

    public ActivityLoginMobileBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private ActivityLoginMobileBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.etMobile = (EditText) bindings[1];
        this.etCode = (EditText) bindings[2];
        this.tvSendCode = (TextView) bindings[3];
        this.tvLogin = (TextView) bindings[4];
    }
}
