/*
 * Holds the red packet screen's views as fields. The public constructor has mapBindings fill a
 * 29-slot array from the inflated tree, keyed by sViewsWithIds, and the private constructor casts
 * each slot into its field. The slot numbers in the static table and the indices in the private
 * constructor must match one for one. Each cast must match the view's type in the layout, or
 * construction throws a ClassCastException.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.jallenia.sign_utils.R;

/**
 * Binding of activity_red_packet: the views RedPacketActivity reads (sign_utils module).
 */
public class ActivityRedPacketBinding extends NoVariableBinding {
    /** Slot of each view in the bindings array; slot 0 is the root. */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.btn_amount, 1);
        sViewsWithIds.put(R.id.btn_claimed, 2);
        sViewsWithIds.put(R.id.iv_back, 3);
        // Day images take slots 4 to 10 in day order, so day n sits at slot n + 3; for example
        // iv_day7 is slot 10.
        sViewsWithIds.put(R.id.iv_day1, 4);
        sViewsWithIds.put(R.id.iv_day2, 5);
        sViewsWithIds.put(R.id.iv_day3, 6);
        sViewsWithIds.put(R.id.iv_day4, 7);
        sViewsWithIds.put(R.id.iv_day5, 8);
        sViewsWithIds.put(R.id.iv_day6, 9);
        sViewsWithIds.put(R.id.iv_day7, 10);
        sViewsWithIds.put(R.id.notice_list, 11);
        sViewsWithIds.put(R.id.progress_bar, 12);
        sViewsWithIds.put(R.id.reward_done, 13);
        sViewsWithIds.put(R.id.reward_normal, 14);
        sViewsWithIds.put(R.id.rv_reward, 15);
        sViewsWithIds.put(R.id.tv_amount, 16);
        sViewsWithIds.put(R.id.tv_countdown, 17);
        // Day labels follow the same pattern at slots 18 to 24, with day n at slot n + 17, so
        // tv_day1 is 18 and tv_day7 is 24.
        sViewsWithIds.put(R.id.tv_day1, 18);
        sViewsWithIds.put(R.id.tv_day2, 19);
        sViewsWithIds.put(R.id.tv_day3, 20);
        sViewsWithIds.put(R.id.tv_day4, 21);
        sViewsWithIds.put(R.id.tv_day5, 22);
        sViewsWithIds.put(R.id.tv_day6, 23);
        sViewsWithIds.put(R.id.tv_day7, 24);
        sViewsWithIds.put(R.id.tv_progress_tip, 25);
        sViewsWithIds.put(R.id.tv_remain_count, 26);
        sViewsWithIds.put(R.id.tv_reward, 27);
        // tv_rule holds the highest slot, 28, which is why the array below is sized 29.
        sViewsWithIds.put(R.id.tv_rule, 28);
    }
    @NonNull
    public final TextView btnAmount;
    @NonNull
    public final TextView btnClaimed;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivDay1;
    @NonNull
    public final ImageView ivDay2;
    @NonNull
    public final ImageView ivDay3;
    @NonNull
    public final ImageView ivDay4;
    @NonNull
    public final ImageView ivDay5;
    @NonNull
    public final ImageView ivDay6;
    @NonNull
    public final ImageView ivDay7;
    /**
     * noticeList and rvReward, slots 11 and 15, are both androidx RecyclerViews and are cast like
     * the others.
     */
    @NonNull
    public final RecyclerView noticeList;
    @NonNull
    public final ProgressBar progressBar;
    /**
     * rewardDone and rewardNormal are typed as plain View, so the cast accepts any view class the
     * layout puts at those ids.
     */
    @NonNull
    public final View rewardDone;
    @NonNull
    public final View rewardNormal;
    @NonNull
    public final RecyclerView rvReward;
    @NonNull
    public final TextView tvAmount;
    @NonNull
    public final TextView tvCountdown;
    @NonNull
    public final TextView tvDay1;
    @NonNull
    public final TextView tvDay2;
    @NonNull
    public final TextView tvDay3;
    @NonNull
    public final TextView tvDay4;
    @NonNull
    public final TextView tvDay5;
    @NonNull
    public final TextView tvDay6;
    @NonNull
    public final TextView tvDay7;
    @NonNull
    public final TextView tvProgressTip;
    @NonNull
    public final TextView tvRemainCount;
    @NonNull
    public final TextView tvReward;
    @NonNull
    public final TextView tvRule;

    public ActivityRedPacketBinding(DataBindingComponent bindingComponent, View root) {
        // The 29 slots are index 0 plus the 28 ids above. Adding a view means adding its id with
        // the next slot, raising this count and assigning that slot below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, null, sViewsWithIds));
    }
    private ActivityRedPacketBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent receives only the root; the fields are cast here, after super, because Java
        // requires super to run first.
        super(bindingComponent, root);
        this.btnAmount = (TextView) bindings[1];
        this.btnClaimed = (TextView) bindings[2];
        this.ivBack = (ImageView) bindings[3];
        this.ivDay1 = (ImageView) bindings[4];
        this.ivDay2 = (ImageView) bindings[5];
        this.ivDay3 = (ImageView) bindings[6];
        this.ivDay4 = (ImageView) bindings[7];
        this.ivDay5 = (ImageView) bindings[8];
        this.ivDay6 = (ImageView) bindings[9];
        this.ivDay7 = (ImageView) bindings[10];
        this.noticeList = (RecyclerView) bindings[11];
        this.progressBar = (ProgressBar) bindings[12];
        this.rewardDone = (View) bindings[13];
        this.rewardNormal = (View) bindings[14];
        this.rvReward = (RecyclerView) bindings[15];
        this.tvAmount = (TextView) bindings[16];
        this.tvCountdown = (TextView) bindings[17];
        this.tvDay1 = (TextView) bindings[18];
        this.tvDay2 = (TextView) bindings[19];
        this.tvDay3 = (TextView) bindings[20];
        this.tvDay4 = (TextView) bindings[21];
        this.tvDay5 = (TextView) bindings[22];
        this.tvDay6 = (TextView) bindings[23];
        this.tvDay7 = (TextView) bindings[24];
        this.tvProgressTip = (TextView) bindings[25];
        this.tvRemainCount = (TextView) bindings[26];
        this.tvReward = (TextView) bindings[27];
        this.tvRule = (TextView) bindings[28];
    }
}
