/*
 * Holds the ten views of the mine layout. The static table numbers the view ids 1 to 10, and the
 * public constructor has mapBindings fill an 11-slot array from the root. The private constructor
 * lets the base constructor run, then casts each slot into its final field. After the private
 * constructor returns, every field has been assigned.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;

import com.cssf.luckcallshow.R;

/**
 * Binding of fragment_mine: the views MineFragment reads; the liked and current-setting lists go into the container.
 */
public class FragmentMineBinding extends NoVariableBinding {
    /** Slot of each view in the bindings array; slot 0 is the root. */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.ll_user, 1);
        sViewsWithIds.put(R.id.iv_avatar, 2);
        sViewsWithIds.put(R.id.tv_nickname, 3);
        sViewsWithIds.put(R.id.tv_red_packet, 4);
        sViewsWithIds.put(R.id.tv_history, 5);
        sViewsWithIds.put(R.id.tv_permission, 6);
        sViewsWithIds.put(R.id.tv_feedback, 7);
        sViewsWithIds.put(R.id.tv_tab_like, 8);
        sViewsWithIds.put(R.id.tv_tab_setting, 9);
        // Slot 10 is the highest, so the array passed below has 11 slots, counting the root at
        // slot 0. A new view needs a new slot here and a larger count.
        sViewsWithIds.put(R.id.fl_mine_container, 10);
    }
    @NonNull
    public final LinearLayout llUser;
    @NonNull
    public final ImageView ivAvatar;
    @NonNull
    public final TextView tvNickname;
    @NonNull
    public final TextView tvRedPacket;
    @NonNull
    public final TextView tvHistory;
    @NonNull
    public final TextView tvPermission;
    @NonNull
    public final TextView tvFeedback;
    @NonNull
    public final TextView tvTabLike;
    @NonNull
    public final TextView tvTabSetting;
    @NonNull
    public final FrameLayout flMineContainer;

    public FragmentMineBinding(DataBindingComponent bindingComponent, View root) {
        // The mapping runs inside the argument list of this call because Java allows no statement
        // before super. The private constructor then receives the finished array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }
    private FragmentMineBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        // Each cast must agree with the view's type in the layout. A mismatch throws
        // ClassCastException as soon as the binding is built.
        this.llUser = (LinearLayout) bindings[1];
        this.ivAvatar = (ImageView) bindings[2];
        this.tvNickname = (TextView) bindings[3];
        this.tvRedPacket = (TextView) bindings[4];
        this.tvHistory = (TextView) bindings[5];
        this.tvPermission = (TextView) bindings[6];
        this.tvFeedback = (TextView) bindings[7];
        this.tvTabLike = (TextView) bindings[8];
        this.tvTabSetting = (TextView) bindings[9];
        this.flMineContainer = (FrameLayout) bindings[10];
    }
}
