/*
 * Shows a seven-day sign-in red packet screen built on the sign records that SignInRewardCalendar
 * stores, allowing up to 10 claims a day. It also shows the running amount, the progress toward
 * 100, the claims left today and a marker for each signed day. Every real claim goes through
 * signToday, which adds the packet value to today's record, saves it, appends a reward-history
 * entry and opens an AwardDialog. That dialog's callback calls signToday again, so claims can
 * follow one another through dialogs. A main-looper Handler redraws a countdown to midnight once a
 * second, on day 7 only. The back key opens a leave dialog while claims remain, and every finish
 * posts a SignBack event.
 */
package com.jallenia.sign_utils.activity

import android.content.Intent
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.view.View
import com.jallenia.base.base.AdBaseActivity
import com.jallenia.base.base.BaseViewModel
import com.jallenia.base.util.LogUtil
import com.jallenia.base.util.clickDelay
import com.jallenia.sign_utils.R
import com.jallenia.sign_utils.bean.SignBack
import com.didichuxing.doraemonkit.util.TimeUtils
import unnamed.ActivityRedPacketBinding
import unnamed.AwardDialog
import unnamed.RewardAdapter
import unnamed.RewardRecord
import unnamed.SignInRewardCalendar
import unnamed.WithdrawNotice
import unnamed.WithdrawNoticeAdapter
import org.greenrobot.eventbus.EventBus
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import kotlin.math.min

/**
 * The binding is reached through mDataBinding, and the ad methods loadRewardAd and showToast come
 * from AdBaseActivity.
 */
class RedPacketActivity : AdBaseActivity<BaseViewModel<*>, ActivityRedPacketBinding>() {

    companion object {
        /**
         * Key of the boolean extra read in initView. When the extra is absent, fromVideo stays
         * true.
         */
        private const val videoIntentKey = "INTENT_KEY_VIDEO"
        /**
         * One message code is shared by the Handler callback, scheduleCountdown and the removal in
         * onDestroy, so all three must use the same value.
         */
        private const val COUNTDOWN_MESSAGE_WHAT = 110
    }

    /**
     * In initView this picks the auto-claim rule: when true, today's record must exist with fewer
     * than 10 claims; when false, signToday runs unconditionally.
     */
    private var fromVideo = true

    private lateinit var mAdapter: RewardAdapter
    private var rewards: ArrayList<RewardRecord> = arrayListOf()
    /**
     * Each countdown message recomputes the time left until midnight. While today is still the day
     * of signTimeMillis, it queues the next message one second later; otherwise it shows the
     * expired text and the chain ends.
     */
    private val handler = Handler(Looper.getMainLooper(), Handler.Callback { msg ->
        if (msg.what == COUNTDOWN_MESSAGE_WHAT) {
            // The day is compared using this calendar from SignInRewardCalendar, while the hour,
            // minute, second and millisecond parts come from the system clock in sysNow.
            val nowCalendar = SignInRewardCalendar.getTodayCalendar()
            val sysNow = Calendar.getInstance()
            val timeLeft = Calendar.getInstance()

            // clear() zeroes every field, so the next line leaves timeLeft at 00:00:00.000 of the
            // current date before the offsets are added.
            timeLeft.clear()
            timeLeft[sysNow[Calendar.YEAR], sysNow[Calendar.MONTH], sysNow[Calendar.DATE], 0, 0] =
                0
            // Each part is counted up from that midnight. At 10:20:30.400 the parts are 13, 39, 29
            // and 600, which make 13:39:29.600 left until midnight, shown as "13:39:29".
            var hour =
                (23 - sysNow[Calendar.HOUR_OF_DAY]).coerceAtLeast(0)
            timeLeft.add(Calendar.HOUR, hour)
            var minute = (59 - sysNow[Calendar.MINUTE]).coerceAtLeast(0)
            timeLeft.add(Calendar.MINUTE, minute)
            var second = (59 - sysNow[Calendar.SECOND]).coerceAtLeast(0)
            timeLeft.add(Calendar.SECOND, second)
            // At an exact second the part is 1000, which carries into a whole second. At
            // 10:20:30.000 the parts 13, 39, 29 and 1000 give 13:39:30 left.
            var millisecond = (1000 - sysNow[Calendar.MILLISECOND]).coerceAtLeast(0)
            timeLeft.add(Calendar.MILLISECOND, millisecond)
            LogUtil.e("当前倒计时：$hour:$minute:$second:$millisecond")
            // signTimeMillis is set by updateCashCountdown before the first message is sent. While
            // it is still 0, it holds the 1970 epoch date, which fails the same-day test and shows
            // the expired text.
            val signendCalendar = Calendar.getInstance()
            signendCalendar.setTime(Date(signTimeMillis))
            if (signendCalendar.get(Calendar.YEAR) == nowCalendar.get(Calendar.YEAR)
                && signendCalendar.get(Calendar.MONTH) == nowCalendar.get(Calendar.MONTH)
                && signendCalendar.get(Calendar.DAY_OF_MONTH) == nowCalendar.get(Calendar.DAY_OF_MONTH)
            ) {
                //同一天
                mDataBinding.tvCountdown.text = String.format(
                    "%s后现金失效",
                    TimeUtils.millis2String(timeLeft.time.time, "HH:mm:ss")
                )
                // Only the same-day branch reschedules. The chain therefore runs until the date
                // changes or onDestroy removes the pending message.
                scheduleCountdown()
            } else {
                //不同一天
                mDataBinding.tvCountdown.text = "现金已失效"
            }
        }
        // Returning false lets the Handler's own handleMessage run as well, which a plain Handler
        // leaves empty.
        false
    })
    /**
     * Holds the date of today's record when that record is day 7. The countdown callback reads it.
     */
    private var signTimeMillis = 0L

    override fun getLayoutId(): Int =
        R.layout.activity_red_packet

    /**
     * Everything drawn here comes from stored sign data before any listener is attached. The
     * auto-claim at the end therefore starts from the views as they are stored.
     */
    override fun initView() {
        fromVideo = intent.getBooleanExtra(videoIntentKey, true)
        updateCashCountdown()
        updateSignedDays()
        updateProgress()
        updateClaimButton()

        // 金额按钮
        mDataBinding.btnAmount.setOnClickListener {
            // This is the number of claims already made today, or null when there is no sign data
            // or no record for today.
            val count = SignInRewardCalendar.findTodaySign(
                SignInRewardCalendar.getSignData() ?: arrayListOf()
            )?.count
            // With no record for today nothing can be claimed, as if all were used. The daily
            // limit is 10 claims.
            if ((10 - (count ?: 10)) <= 0) {
                showToast("今日已领取10次")
                return@setOnClickListener
            }
            // The deposit dialog is shown even when nothing below qualifies, in which case
            // pending, total and remain are all 0.
            val dialog = AwardDialog(this, R.layout.dialog_award_deposit)
            var total = 0.0
            var remain = 0.0
            var pending = 0.0
            val signData = SignInRewardCalendar.getSignData()
            if (signData != null) {
                val today = SignInRewardCalendar.findTodaySign(signData)
                if (today != null) {
                    val todayValue = SignInRewardCalendar.randomFirstRedPacket(signData)
                    // When the packet value is 0, or when 10 claims are already used, the three
                    // values stay at 0.
                    if (todayValue != 0.0 && today.count < 10) {
                        total = signData.sumOf { it.amount }
                        // The withdraw goal is 100. remain is what is still missing from the total
                        // over all days.
                        remain = 100.0 - total
                        pending = todayValue
                    }
                }
            }
            // The callback shows the total as it was before the claim. signToday then does the
            // real saving and, when it succeeds, overwrites tvAmount with the new total.
            dialog.setData(pending, total, remain) { _, _, _ ->
                updateClaimButton()
                updateProgress()
                mDataBinding.tvAmount.setText(SignInRewardCalendar.formatNumber(total))
                signToday()
            }
            dialog.show(supportFragmentManager, "tag_deposit")
        }

        // The first amount shown comes from getAccumulatedValue; after a claim it is replaced by
        // the sum over all records.
        mDataBinding.tvAmount.setText(SignInRewardCalendar.formatNumber(SignInRewardCalendar.getAccumulatedValue()))

        // The notice list is a fixed property, initialised when the activity is constructed, so it
        // exists before initView runs.
        mDataBinding.noticeList.adapter = WithdrawNoticeAdapter(this, withdrawNotices)

        // The adapter receives the initial empty rewards list. Afterwards refreshRewardList
        // changes only the adapter's own data.
        mAdapter = RewardAdapter(rewards)
        mDataBinding.rvReward.adapter = mAdapter
        refreshRewardList()

        initClickListeners()
        // 今日剩余领取次数
        val count = SignInRewardCalendar.findTodaySign(
            SignInRewardCalendar.getSignData() ?: arrayListOf()
        )?.count
        // As for the amount button, a missing record for today leaves nothing to claim.
        mDataBinding.tvRemainCount.text =" × " + (10 - (count ?: 10))

        // autoAwardShown makes the auto-claim happen at most once per activity instance. On the
        // other path, signToday shows its dialog even when it records nothing, with zero values.
        if (fromVideo) {
            SignInRewardCalendar.getSignData()?.let { list ->
                SignInRewardCalendar.findTodaySign(list)?.let {today ->
                    if (today.count < 10 && !autoAwardShown) {
                        autoAwardShown = true
                        signToday()
                    }
                }
            }
        } else {
            if (!autoAwardShown) {
                autoAwardShown = true
                signToday()
            }
        }
    }

    /**
     * This is a plain field, so it starts false again whenever the activity instance is recreated.
     */
    private var autoAwardShown = false

    /**
     * 初始化点击事件
     */
    private fun initClickListeners() {
        mDataBinding.ivBack.setOnClickListener {
            onBackPressed()
        }
        mDataBinding.tvRule.setOnClickListener {
            startActivity(Intent(this@RedPacketActivity, RedPacketRuleActivity::class.java))
        }
        // isAdRewarded is reset before each ad load and set on the first onReward. One ad
        // therefore leads to at most one signToday call, even if onReward fires more than once.
        mDataBinding.tvReward.clickDelay(2000L){
            isAdRewarded = false
            loadRewardAd(onReward = {
                if (!isAdRewarded) {
                    isAdRewarded = true
                    signToday()
                }
            })
        }
    }

    /** 刷新奖励列表 */
    fun refreshRewardList() {
        // When no history is stored, the adapter keeps its current data but is still told to
        // redraw.
        SignInRewardCalendar.getRewardHistory()?.let {
            // Reassigning this field does not touch the adapter. Its contents come from data, which
            // is cleared and refilled from the stored history.
            rewards = arrayListOf()
            mAdapter.apply {
                data.clear()
                data.addAll(it)
            }
        }
        mAdapter.notifyDataSetChanged()
    }

    /**
     * Shared only by the reward-ad flow in initClickListeners.
     */
    private var isAdRewarded = false

    /** 今日签到领取 */
    private fun signToday() {
        // Worked case: with stored amounts summing to 30.5 and a packet value of 1.2, today's
        // amount grows by 1.2 and its count by 1. The total becomes 31.7, remain becomes 68.3 and
        // the bar shows 31.
        var total = 0.0
        var remain = 0.0
        var amount = 0.0
        var isFirst = false
        val signData = SignInRewardCalendar.getSignData()
        if (signData != null) {
            val sign = SignInRewardCalendar.findTodaySign(signData)
            if (sign != null) {
                val todayValue = SignInRewardCalendar.randomFirstRedPacket(signData)
                // The change is applied to the record inside signData and then saved as the whole
                // list, so every day's record is written back.
                if (todayValue != 0.0 && sign.count < 10) {
                    amount = todayValue
                    sign.isSigned = true
                    sign.count = sign.count + 1
                    sign.amount = sign.amount + amount
                    // isFirst chooses the history entry: an app-gift entry with the raw amount, or
                    // an activity entry with the amount floored to two decimals.
                    isFirst = SignInRewardCalendar.getAccumulatedValue() == 0.0
                    SignInRewardCalendar.saveSignDate(signData)
                    LogUtil.e("签到天数：=》" + sign.day)
                    total = signData.sumOf { it.amount }
                    remain = 100.0 - total
                    val rewards: ArrayList<RewardRecord> =
                        SignInRewardCalendar.getRewardHistory() ?: arrayListOf()
                    if (isFirst) {
                        rewards.add(
                            RewardRecord(
                                R.mipmap.ic_reward_app,
                                getString(R.string.app_name) + "送现金",
                                TimeUtils.getNowString(),
                                amount
                            )
                        )
                        SignInRewardCalendar.saveRewardHistory(rewards)
                    } else {
                        rewards.add(
                            RewardRecord(
                                R.mipmap.ic_reward_activity,
                                "活动奖励得",
                                TimeUtils.getNowString(),
                                BigDecimal(amount).setScale(2, RoundingMode.FLOOR).toDouble()
                            )
                        )
                        SignInRewardCalendar.saveRewardHistory(rewards)
                    }
                    refreshRewardList()
                    mDataBinding.tvAmount.text = SignInRewardCalendar.formatNumber(total)
                    mDataBinding.tvProgressTip.text = "仅差${SignInRewardCalendar.formatNumber(remain)}即可提现！"
                    // toInt truncates the total, so 31.7 sets the bar to 31.
                    mDataBinding.progressBar.progress = total.toInt()
                    // The remaining count is worked out from freshly read data, after saveSignDate
                    // has stored the new count.
                    mDataBinding.tvRemainCount.text =
                        "× " + (10 - SignInRewardCalendar.findTodaySign(
                            SignInRewardCalendar.getSignData() ?: arrayListOf()
                        )?.count!!)
                    updateClaimButton()
                    updateSignedDays()
                }
            }
        }
        // The dialog opens whether or not a claim was recorded above. Without a claim, amount,
        // total and remain are all 0.
        val awardDialog = AwardDialog(this, R.layout.dialog_award)
        // The dialog hands back the total and shortfall it was given. The video then claims a new
        // packet through signToday, which records it; the shown amount was recorded with its claim.
        awardDialog.setData(amount, total, remain) { _, dialogTotal, dialogRemain ->
            mDataBinding.tvAmount.text = SignInRewardCalendar.formatNumber(dialogTotal)
            mDataBinding.tvProgressTip.text = "仅差${SignInRewardCalendar.formatNumber(dialogRemain)}即可提现！"
            mDataBinding.progressBar.progress = dialogTotal.toInt()
            mDataBinding.tvRemainCount.text =
                " × " + (10 - (SignInRewardCalendar.findTodaySign(
                    SignInRewardCalendar.getSignData() ?: arrayListOf()
                )?.count ?: 10))
            updateClaimButton()
            updateSignedDays()
            // Each confirm records one more packet and opens another dialog. Once today's count
            // reaches 10, the claim step is skipped and the dialog shows zeros.
            signToday()
        }
        awardDialog.show(supportFragmentManager,"awardDiaog")
    }

    /**
     * The fixed rows shown by WithdrawNoticeAdapter, each made of an avatar resource, a text line
     * and a relative-time label.
     */
    private val withdrawNotices = listOf(
        WithdrawNotice(R.mipmap.avatar_1, "下雨不打伞轻松提现了", "5天前"),
        WithdrawNotice(R.mipmap.avatar_2, "紫苏田螺轻松提现了", "7天前"),
        WithdrawNotice(R.mipmap.avatar_3, "cf火麒麟轻松提现了", "8天前"),
        WithdrawNotice(R.mipmap.avatar_4, "怒焰暴龙兽轻松提现了", "9天前"),
        WithdrawNotice(R.mipmap.avatar_5, "和和气气轻松提现了", "10天前"),
        WithdrawNotice(R.mipmap.avatar_6, "平安是福轻松提现了", "10天前"),
        WithdrawNotice(R.mipmap.avatar_7, "猪八戒轻松提现了", "10天前"),
        WithdrawNotice(R.mipmap.avatar_8, "常住民轻松提现了", "5天前"),
        WithdrawNotice(R.mipmap.avatar_9, "熬夜冠军轻松提现了", "7天前"),
        WithdrawNotice(R.mipmap.avatar_10, "倒霉熊轻松提现了", "8天前"),
        WithdrawNotice(R.mipmap.avatar_11, "抬头45°轻松提现了", "31分钟前"),
        WithdrawNotice(R.mipmap.avatar_12, "西洲轻松提现了", "33分钟前"),
        WithdrawNotice(R.mipmap.avatar_13, "意中人轻松提现了", "47分钟前"),
        WithdrawNotice(R.mipmap.avatar_14, "帅的被人砍轻松提现了", "45分钟前"),
        WithdrawNotice(R.mipmap.avatar_15, "独立日轻松提现了", "16分钟前"),
        WithdrawNotice(R.mipmap.avatar_16, "独立的猫轻松提现了", "24分钟前"),
        WithdrawNotice(R.mipmap.avatar_17, "幸福一辈子轻松提现了", "35分钟前"),
        WithdrawNotice(R.mipmap.avatar_18, "聪慧轻松提现了", "30分钟前"),
        WithdrawNotice(R.mipmap.avatar_19, "体贴温柔轻松提现了", "29分钟前"),
        WithdrawNotice(R.mipmap.avatar_20, "瓜子轻松提现了", "25分钟前"),
        WithdrawNotice(R.mipmap.avatar_21, "定义的风轻松提现了", "54分钟前"),
        WithdrawNotice(R.mipmap.avatar_22, "美腻仙女轻松提现了", "55分钟前"),
        WithdrawNotice(R.mipmap.avatar_23, "一眼万年轻松提现了", "59分钟前"),
        WithdrawNotice(R.mipmap.avatar_24, "枫叶轻松提现了", "55分钟前"),
        WithdrawNotice(R.mipmap.avatar_25, "冷轻松提现了", "15分钟前"),
        WithdrawNotice(R.mipmap.avatar_26, "金东轻松提现了", "44分钟前"),
        WithdrawNotice(R.mipmap.avatar_27, "好吃鬼轻松提现了", "12分钟前"),
    )

    override fun initDataObserver() {}

    /** 刷新今日领取按钮与剩余次数 */
    private fun updateClaimButton() {
        SignInRewardCalendar.getSignData()?.let { list ->
            val today = SignInRewardCalendar.findTodaySign(list)
            if (today != null) {
                val current = min(today.count, 10)
                if (current >= 10) {
                    mDataBinding.btnClaimed.visibility = View.VISIBLE
                    mDataBinding.tvReward.visibility = View.INVISIBLE
                    mDataBinding.tvRemainCount.visibility = View.INVISIBLE
                    if (packageName == "com.jallenia.callshow"){
                        mDataBinding.rewardNormal.visibility = View.INVISIBLE
                        mDataBinding.rewardDone.visibility = View.VISIBLE
                    }
                    if (packageName ==  "com.csxx.coolcallshow"){

                    }
                    // The claimed button gets its click listener only here, once the limit is
                    // reached.
                    mDataBinding.btnClaimed.setOnClickListener {
                        showToast("今日已领取10次")
                    }
                } else {
                    mDataBinding.tvRemainCount.text = " × " + ((10 - current).toString())
                }
            }
        }
    }

    /**
     * For example, an accumulated value of 42.8 sets the bar to 42 and a shortfall of 57.2 in the
     * tip.
     */
    private fun updateProgress() {
        val accumulatedValue = SignInRewardCalendar.getAccumulatedValue()
        mDataBinding.progressBar.progress = accumulatedValue.toInt()
        mDataBinding.tvProgressTip.text =
            "仅差" + SignInRewardCalendar.formatNumber(100.0 - accumulatedValue) + "即可提现！"
    }

    /**
     * Days are only ever marked, never unmarked, so repeated calls just redraw the same markers.
     */
    private fun updateSignedDays() {
        SignInRewardCalendar.getSignData()?.forEach { sign ->
            if (sign.isSigned) {
                markDaySigned(sign.day)
            }
        }
    }

    /**
     * Only day 7 gets the live countdown. Days 1 to 6 show 7 minus the day, so day 3 reads
     * "4天后现金失效". Without today's record the text says the sign-in period has expired.
     */
    private fun updateCashCountdown() {
        SignInRewardCalendar.getSignData()?.let { list ->
            SignInRewardCalendar.findTodaySign(list)?.let { sign ->
                if (sign.day == 7) {
                    signTimeMillis = sign.date
                    handler.sendEmptyMessage(COUNTDOWN_MESSAGE_WHAT)
                } else {
                    mDataBinding.tvCountdown.text = String.format("%s天后现金失效", (7 - sign.day))
                }
                return
            }
        }
        mDataBinding.tvCountdown.text = "签到时间已过期"
    }

    /**
     * One message per second keeps the seconds field current. The callback calls this again each
     * time, which keeps the chain going.
     */
    private fun scheduleCountdown() {
        handler.sendMessageDelayed(
            handler.obtainMessage(COUNTDOWN_MESSAGE_WHAT),
            1_000L
        )
    }

    /**
     * Posted on every finish, including the one reached through the default back handling.
     */
    override fun finish() {
        EventBus.getDefault().post(SignBack())
        super.finish()
    }

    /**
     * While today's record exists with fewer than 10 claims, back opens the leave dialog instead
     * of closing the screen. With 10 claims, or with no record, the normal back handling runs.
     */
    override fun onBackPressed() {
        SignInRewardCalendar.getSignData()?.let { list ->
            SignInRewardCalendar.findTodaySign(list)?.let { sign ->
                if (10 > sign.count){
                    var total = 0.0
                    var remain = 0.0
                    var amount = 0.0
                    val signData = SignInRewardCalendar.getSignData()
                    if (signData != null) {
                        val sign = SignInRewardCalendar.findTodaySign(signData)
                        if (sign != null) {
                            val todayValue = SignInRewardCalendar.randomFirstRedPacket(signData)
                            if (todayValue != 0.0 && sign.count < 10) {
                                amount = todayValue
                                // Unlike signToday, nothing is saved here. The dialog is given the
                                // current total over all days and its shortfall for display.
                                total = signData.sumOf { it.amount }
                                remain = 100.0 - total
                            }
                        }
                    }
                    val awardDialog = AwardDialog(this, R.layout.dialog_award_leave)
                    // dialogTotal is the total before the claim. When signToday then records a
                    // claim, it overwrites the same views with the new values.
                    awardDialog.setData(amount, total, remain) { _, dialogTotal, _ ->
                        mDataBinding.tvAmount.text = SignInRewardCalendar.formatNumber(dialogTotal)
                        mDataBinding.tvProgressTip.text =
                            "仅差${SignInRewardCalendar.formatNumber(100.0 - dialogTotal)}即可提现！"
                        mDataBinding.progressBar.progress = dialogTotal.toInt()
                        mDataBinding.tvRemainCount.text =
                            "× " + (10 - SignInRewardCalendar.findTodaySign(
                                SignInRewardCalendar.getSignData() ?: arrayListOf()
                            )?.count!!)
                        updateClaimButton()
                        updateSignedDays()
                        // Going on claims through signToday, which saves the packet and records it.
                        signToday()
                    }
                    awardDialog.show(supportFragmentManager,"awardleave")
                    return
                }else{
                    return super.onBackPressed()
                }
            }
        }
        super.onBackPressed()
    }

    /**
     * Dropping pending countdown messages keeps the callback from writing to the binding after the
     * activity is destroyed.
     */
    override fun onDestroy() {
        handler.removeMessages(COUNTDOWN_MESSAGE_WHAT)
        super.onDestroy()
    }

    /**
     * Day values outside 1 to 7 change nothing. For each day, two specific package names grey the
     * label, and one of them also changes the label text.
     */
    private fun markDaySigned(day: Int) {
        when (day) {
            1 -> {
                mDataBinding.ivDay1.setImageResource(R.mipmap.ic_day_signed)
                mDataBinding.tvDay1.text = "已签"
                if (packageName == "com.cssg.happinesscallshow"){
                    mDataBinding.tvDay1.setTextColor(Color.parseColor("#999999"))
                }else if (packageName == "com.cssf.luckcallshow"){
                    mDataBinding.tvDay1.text = "已领"
                    mDataBinding.tvDay1.setTextColor(Color.parseColor("#999999"))
                }
            }
            2 -> {
                mDataBinding.ivDay2.setImageResource(R.mipmap.ic_day_signed)
                mDataBinding.tvDay2.text = "已签"
                if (packageName == "com.cssg.happinesscallshow"){
                    mDataBinding.tvDay2.setTextColor(Color.parseColor("#999999"))
                }else if (packageName == "com.cssf.luckcallshow") {
                    mDataBinding.tvDay2.text = "已领"
                    mDataBinding.tvDay2.setTextColor(Color.parseColor("#999999"))
                }
            }
            3 -> {
                mDataBinding.ivDay3.setImageResource(R.mipmap.ic_day_signed)
                mDataBinding.tvDay3.text = "已签"
                if (packageName == "com.cssg.happinesscallshow"){
                    mDataBinding.tvDay3.setTextColor(Color.parseColor("#999999"))

                } else if (packageName == "com.cssf.luckcallshow") {
                    mDataBinding.tvDay3.text = "已领"
                    mDataBinding.tvDay3.setTextColor(Color.parseColor("#999999"))
                }
            }
            4 -> {
                mDataBinding.ivDay4.setImageResource(R.mipmap.ic_day_signed)
                mDataBinding.tvDay4.text = "已签"
                if (packageName == "com.cssg.happinesscallshow"){
                    mDataBinding.tvDay4.setTextColor(Color.parseColor("#999999"))
                }else if(packageName == "com.cssf.luckcallshow") {
                    mDataBinding.tvDay4.text = "已领"
                    mDataBinding.tvDay4.setTextColor(Color.parseColor("#999999"))
                }
            }
            5 -> {
                mDataBinding.ivDay5.setImageResource(R.mipmap.ic_day_signed)
                mDataBinding.tvDay5.text = "已签"
                if (packageName == "com.cssg.happinesscallshow") {
                    mDataBinding.tvDay5.setTextColor(Color.parseColor("#999999"))
                }else if (packageName == "com.cssf.luckcallshow") {
                    mDataBinding.tvDay5.text = "已领"
                    mDataBinding.tvDay5.setTextColor(Color.parseColor("#999999"))
                }
            }
            6 -> {
                mDataBinding.ivDay6.setImageResource(R.mipmap.ic_day_signed)
                mDataBinding.tvDay6.text = "已签"
                if (packageName == "com.cssg.happinesscallshow") {
                    mDataBinding.tvDay6.setTextColor(Color.parseColor("#999999"))
                }else if (packageName == "com.cssf.luckcallshow") {
                    mDataBinding.tvDay6.text = "已领"
                    mDataBinding.tvDay6.setTextColor(Color.parseColor("#999999"))
                }
            }
            7 -> {
                mDataBinding.ivDay7.setImageResource(R.mipmap.ic_day_signed)
                mDataBinding.tvDay7.text = "已签"
                if (packageName == "com.cssg.happinesscallshow") {
                    mDataBinding.tvDay7.setTextColor(Color.parseColor("#999999"))
                }else if (packageName == "com.cssf.luckcallshow") {
                    mDataBinding.tvDay7.text = "已领"
                    mDataBinding.tvDay7.setTextColor(Color.parseColor("#999999"))
                }
            }
        }
    }

}
