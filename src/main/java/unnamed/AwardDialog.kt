/*
 * Shows a reward dialog from one of several layouts with amount, cash and shortfall texts. setData
 * must run before the view is created, because onCreateView reads the fields once. The action
 * button dismisses the dialog, requests a reward ad from the hosting activity, and passes the
 * three values to the callback on reward.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatDialogFragment
import com.jallenia.base.base.AdBaseActivity
import com.jallenia.sign_utils.R

/**
 * 红包弹窗：layoutRes 为 dialog_award（领取成功）、dialog_award_deposit（提现不足）或
 * dialog_award_leave（离开挽留）。展示红包金额、当前现金与距提现的差额；
 * 按钮看激励视频后按 (金额, 现金, 差额) 回调，关闭按钮在挽留弹窗中即离开页面
 */
class AwardDialog(private val activity: AdBaseActivity<*, *>, @LayoutRes private val layoutRes: Int) :
    AppCompatDialogFragment() {

    private var amount = 0.0
    private var total = 0.0
    private var remain = 0.0
    /**
     * Stays null if setData is never called, so the ad's reward then does nothing.
     */
    private var callback: ((Double, Double, Double) -> Unit)? = null

    fun setData(amount: Double, total: Double, remain: Double, callback: (Double, Double, Double) -> Unit) {
        this.amount = amount
        this.total = total
        this.remain = remain
        this.callback = callback
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Every layoutRes used must contain tv_amount, tv_total, tv_remain, btn_action and
        // tv_close, since each lookup is used without a null check.
        val view = inflater.inflate(layoutRes, container, false)
        view.findViewById<TextView>(R.id.tv_amount).text = SignInRewardCalendar.formatNumber(amount) + "元"
        view.findViewById<TextView>(R.id.tv_total).text = "当前现金" + SignInRewardCalendar.formatNumber(total) + "元"
        view.findViewById<TextView>(R.id.tv_remain).text = "仅差" + SignInRewardCalendar.formatNumber(remain) + "元即可提现！"
        view.findViewById<View>(R.id.btn_action).setOnClickListener {
            dismiss()
            activity.loadRewardAd(onReward = { callback?.invoke(amount, total, remain) })
        }
        view.findViewById<View>(R.id.tv_close).setOnClickListener {
            dismiss()
            if (layoutRes == R.layout.dialog_award_leave) activity.finish()
        }
        return view
    }
}
