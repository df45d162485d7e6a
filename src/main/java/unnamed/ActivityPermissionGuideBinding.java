package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * Views of activity_permission_guide that PermissionGuideActivity reads;
 * the mapper builds ActivityPermissionGuideBindingImpl, which maps them.
 */
public abstract class ActivityPermissionGuideBinding extends NoVariableBinding {
    @NonNull
    public final TextView btnBack;
    @NonNull
    public final TextView tvTip;

    /**
     * Views arrive already cast by ActivityPermissionGuideBindingImpl. The argument order must
     * match its slot order.
     */
    protected ActivityPermissionGuideBinding(Object bindingComponent, View root,
            TextView btnBack,
            TextView tvTip) {
        super(bindingComponent, root);
        this.btnBack = btnBack;
        this.tvTip = tvTip;
    }
}
