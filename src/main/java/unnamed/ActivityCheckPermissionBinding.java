/*
 * Binds the status views of activity_check_permission. The public constructor has mapBindings walk
 * the root once into an eight-slot array keyed by sViewsWithIds. The private constructor casts
 * slots 1 to 7 into the fields.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;

import com.cssf.luckcallshow.R;

/**
 * Binding of activity_check_permission: the views CheckPermissionActivity reads.
 */
public class ActivityCheckPermissionBinding extends NoVariableBinding {
    /** Slot of each view in the bindings array; slot 0 is the root. */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // There are slots 1 to 7, one per id, so mapBindings gets length 8. Adding a view takes a
        // new id here, the next free slot, a larger length and a matching cast below, all kept in
        // step.
        sViewsWithIds.put(R.id.fl_lockscreen, 1);
        sViewsWithIds.put(R.id.iv_bg_start_status, 2);
        sViewsWithIds.put(R.id.iv_float_window_status, 3);
        sViewsWithIds.put(R.id.iv_notification_status, 4);
        sViewsWithIds.put(R.id.iv_permission_status, 5);
        sViewsWithIds.put(R.id.iv_write_settings_status, 6);
        sViewsWithIds.put(R.id.status_bar_view, 7);
    }
    @NonNull
    public final FrameLayout flLockscreen;
    @NonNull
    public final ImageView ivBgStartStatus;
    @NonNull
    public final ImageView ivFloatWindowStatus;
    @NonNull
    public final ImageView ivNotificationStatus;
    @NonNull
    public final ImageView ivPermissionStatus;
    @NonNull
    public final ImageView ivWriteSettingsStatus;
    @NonNull
    public final View statusBarView;

    public ActivityCheckPermissionBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    /**
     * Each cast must match the view's class in the layout; a view of another class in slot 1 would
     * fail the FrameLayout cast with ClassCastException at construction.
     */
    private ActivityCheckPermissionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.flLockscreen = (FrameLayout) bindings[1];
        this.ivBgStartStatus = (ImageView) bindings[2];
        this.ivFloatWindowStatus = (ImageView) bindings[3];
        this.ivNotificationStatus = (ImageView) bindings[4];
        this.ivPermissionStatus = (ImageView) bindings[5];
        this.ivWriteSettingsStatus = (ImageView) bindings[6];
        this.statusBarView = (View) bindings[7];
    }
}
