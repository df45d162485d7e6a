/*
 * Holds the user info screen's fourteen views as fields. The public constructor has mapBindings
 * fill a 15-slot array from the inflated tree through sViewsWithIds, and the private constructor
 * casts each slot into its field. Slot numbers in the static table and indices below must agree,
 * and each cast type must match the layout.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;

import com.cssf.luckcallshow.R;

/**
 * Binding of activity_user_info: the views UserInfoActivity reads.
 */
public class ActivityUserInfoBinding extends NoVariableBinding {
    /** Slot of each view in the bindings array; slot 0 is the root. */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.btn_logout, 1);
        sViewsWithIds.put(R.id.btn_withdraw, 2);
        sViewsWithIds.put(R.id.iv_avatar, 3);
        // The birthday, description, gender and nickname rows take slots 4 to 7, while their text
        // labels are at 9, 10, 11 and 14, so each row and its label are separate fields.
        sViewsWithIds.put(R.id.rl_birthday, 4);
        sViewsWithIds.put(R.id.rl_desc, 5);
        sViewsWithIds.put(R.id.rl_gender, 6);
        sViewsWithIds.put(R.id.rl_nickname, 7);
        sViewsWithIds.put(R.id.top_view, 8);
        sViewsWithIds.put(R.id.tv_birthday, 9);
        sViewsWithIds.put(R.id.tv_desc, 10);
        sViewsWithIds.put(R.id.tv_gender, 11);
        sViewsWithIds.put(R.id.tv_invitation_code, 12);
        sViewsWithIds.put(R.id.tv_mobile, 13);
        // tv_nickname has the highest slot, 14, so the array is sized 15.
        sViewsWithIds.put(R.id.tv_nickname, 14);
    }
    @NonNull
    public final TextView btnLogout;
    @NonNull
    public final TextView btnWithdraw;
    @NonNull
    public final ImageView ivAvatar;
    @NonNull
    public final RelativeLayout rlBirthday;
    @NonNull
    public final RelativeLayout rlDesc;
    @NonNull
    public final RelativeLayout rlGender;
    @NonNull
    public final RelativeLayout rlNickname;
    /**
     * topView is typed as plain View, so any view class at top_view passes the cast.
     */
    @NonNull
    public final View topView;
    @NonNull
    public final TextView tvBirthday;
    @NonNull
    public final TextView tvDesc;
    @NonNull
    public final TextView tvGender;
    @NonNull
    public final TextView tvInvitationCode;
    @NonNull
    public final TextView tvMobile;
    @NonNull
    public final TextView tvNickname;

    public ActivityUserInfoBinding(DataBindingComponent bindingComponent, View root) {
        // Adding an id means giving it slot 15, raising this count to 16 and casting bindings[15]
        // below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, null, sViewsWithIds));
    }
    private ActivityUserInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Only the root goes to the parent; the fields are filled afterwards from the array.
        super(bindingComponent, root);
        this.btnLogout = (TextView) bindings[1];
        this.btnWithdraw = (TextView) bindings[2];
        this.ivAvatar = (ImageView) bindings[3];
        this.rlBirthday = (RelativeLayout) bindings[4];
        this.rlDesc = (RelativeLayout) bindings[5];
        this.rlGender = (RelativeLayout) bindings[6];
        this.rlNickname = (RelativeLayout) bindings[7];
        this.topView = (View) bindings[8];
        this.tvBirthday = (TextView) bindings[9];
        this.tvDesc = (TextView) bindings[10];
        this.tvGender = (TextView) bindings[11];
        this.tvInvitationCode = (TextView) bindings[12];
        this.tvMobile = (TextView) bindings[13];
        this.tvNickname = (TextView) bindings[14];
    }
}
