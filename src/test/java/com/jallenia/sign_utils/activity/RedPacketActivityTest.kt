/*
 * Drives RedPacketActivity through Robolectric against the week of sign data kept by
 * SignInRewardCalendar. Each test seeds or reads that week, opens the screen, clicks views, then
 * checks today's entry, the reward history, the shown texts and the AwardDialog fragments found by
 * tag. Claims come from opening the screen, the award dialog's action button, and the reward link,
 * and each one raises today's count toward a limit of 10. Leaving is checked through the leave
 * dialog and the SignBack events posted on the default EventBus.
 */
package com.jallenia.sign_utils.activity

import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.jallenia.callshow.idle
import com.jallenia.sign_utils.R
import com.jallenia.sign_utils.bean.SignBack
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import unnamed.AwardDialog
import unnamed.SignInRewardCalendar

@RunWith(RobolectricTestRunner::class)
class RedPacketActivityTest {
    /**
     * Counts SignBack events; each test instance registers its own and unregisters it after the
     * test, so counts do not carry between tests.
     */
    class Backs {
        var n = 0
        @Subscribe
        fun on(e: SignBack) { n++ }
    }

    private val backs = Backs().also { EventBus.getDefault().register(it) }

    @After
    fun unregister() = EventBus.getDefault().unregister(backs)

    /**
     * Reads the stored week and picks today's entry; the non-null asserts fail the test at once if
     * either is missing.
     */
    private fun today() = SignInRewardCalendar.findTodaySign(SignInRewardCalendar.getSignData()!!)!!
    private fun history() = SignInRewardCalendar.getRewardHistory()

    private fun open(): RedPacketActivity {
        val intent = Intent(ApplicationProvider.getApplicationContext(), RedPacketActivity::class.java)
        // Running pending work after setup lets the claim made on opening finish before any
        // assert.
        return Robolectric.buildActivity(RedPacketActivity::class.java, intent).setup().get().also { idle() }
    }

    private fun RedPacketActivity.text(id: Int) = findViewById<TextView>(id).text.toString()
    private fun RedPacketActivity.rows() = findViewById<RecyclerView>(R.id.rv_reward).adapter!!.itemCount
    /**
     * The tag is looked up exactly as the activity spells it.
     */
    private fun RedPacketActivity.award() = supportFragmentManager.findFragmentByTag("awardDiaog") as AwardDialog

    @Test
    fun firstOpenShowsTodayWithItsCountAndClaimsTheFirstPacket() {
        val a = open()
        // day 1 of the seeded week; opening claims the big first packet (66.00-67.00)
        val day = today()
        assertEquals(1, day.day)
        assertEquals(1, day.count)
        assertTrue(day.amount in 66.0..67.0)
        assertEquals("已领", a.text(R.id.tv_day1))
        assertEquals("第2天", a.text(R.id.tv_day2))
        // On the first day of the week the countdown names the 6 days left.
        assertEquals("6天后现金失效", a.text(R.id.tv_countdown))
        // One claim of a limit of 10 leaves 9.
        assertEquals("× 9", a.text(R.id.tv_remain_count).trim())
        assertEquals(SignInRewardCalendar.formatNumber(day.amount), a.text(R.id.tv_amount))
        // The bar shows 66 for an amount between 66 and 67.
        assertEquals(66, a.findViewById<ProgressBar>(R.id.progress_bar).progress)
        assertEquals(a.getString(R.string.app_name) + "送现金", history()!!.single().title)
        assertEquals(1, a.rows())
        assertTrue(a.findViewById<RecyclerView>(R.id.notice_list).adapter!!.itemCount > 0)
        // Only the first four characters are compared, since the dialog and the Double's text may
        // not format the amount the same way.
        assertEquals(day.amount.toString().take(4), a.award().requireView().findViewById<TextView>(R.id.tv_amount).text.take(4))

        // the rule link opens the rule page, which shows its scrolling picture
        a.findViewById<View>(R.id.tv_rule).performClick()
        // The click does not switch screens here; the started intent is taken from the shadow and
        // its page built by hand.
        val rule = shadowOf(a).nextStartedActivity
        assertEquals(RedPacketRuleActivity::class.java.name, rule.component!!.className)
        val page = Robolectric.buildActivity(RedPacketRuleActivity::class.java, rule).setup().get()
        assertTrue(page.findViewById<ImageView>(R.id.iv_content).drawable != null)
    }

    @Test
    fun claimAddsToCashAndHistoryAndLowersTheRemainingCount() {
        val a = open()
        val before = today().amount
        // the award dialog's video claims a second packet, recorded in the history
        a.award().requireView().findViewById<View>(R.id.btn_action).performClick()
        idle()
        assertEquals(2, history()!!.size)

        a.findViewById<View>(R.id.tv_reward).performClick()
        idle()
        val day = today()
        // Three claims so far: opening, the dialog's video and the reward link, so 10 − 3 leaves
        // 7.
        assertEquals(3, day.count)
        assertTrue(day.amount > before)
        assertEquals(SignInRewardCalendar.formatNumber(day.amount), a.text(R.id.tv_amount))
        assertEquals("× 7", a.text(R.id.tv_remain_count).trim())
        assertEquals("活动奖励得", history()!!.last().title)
        assertEquals(3, a.rows())

        // leaving with packets left asks first; leaving from the dialog closes the screen once
        a.onBackPressed()
        idle()
        // With packets left, back shows the "awardleave" dialog instead of finishing.
        assertFalse(a.isFinishing)
        (a.supportFragmentManager.findFragmentByTag("awardleave") as AwardDialog)
            .requireView().findViewById<View>(R.id.tv_close).performClick()
        assertTrue(a.isFinishing)
        // Closing from the leave dialog posts exactly one SignBack.
        assertEquals(1, backs.n)
    }

    @Test
    fun atTheDaysLimitTheClaimIsRefused() {
        val week = SignInRewardCalendar.getSignData()!!
        // Marks today as already signed at the limit and saves it before opening, so the screen
        // reads a used-up day.
        SignInRewardCalendar.findTodaySign(week)!!.apply { isSigned = true; count = 10; amount = 90.0 }
        SignInRewardCalendar.saveSignDate(week)

        val a = open()
        // Opening a day already signed makes no claim, so no history is written.
        assertNull(history())
        assertEquals(View.VISIBLE, a.findViewById<View>(R.id.btn_claimed).visibility)
        assertEquals(View.INVISIBLE, a.findViewById<View>(R.id.tv_reward).visibility)
        assertEquals("90", a.text(R.id.tv_amount))

        a.findViewById<View>(R.id.btn_amount).performClick()
        // The amount button shows a toast instead of the deposit dialog.
        assertEquals("今日已领取10次", ShadowToast.getTextOfLatestToast())
        assertNull(a.supportFragmentManager.findFragmentByTag("tag_deposit"))
        // The link is invisible, but performClick still runs its listener, so this checks that the
        // claim itself is refused.
        a.findViewById<View>(R.id.tv_reward).performClick()
        idle()
        assertEquals(10, today().count)
        assertEquals(90.0, today().amount, 0.0)
        assertNull(history())

        // with nothing left to claim, back closes the screen without the leave dialog
        a.onBackPressed()
        assertTrue(a.isFinishing)
        assertNull(a.supportFragmentManager.findFragmentByTag("awardleave"))
    }

    @Test
    fun withTheWeekPassedTheScreenOpensExpiredWithNothingToClaim() {
        // Moving every day back 8 days puts the whole week before today.
        val old = SignInRewardCalendar.getWeekSignList().map { it.copy(date = it.date - 8 * 24 * 3600 * 1000L) }
        SignInRewardCalendar.saveSignDate(ArrayList(old))

        val a = open()
        assertEquals("签到时间已过期", a.text(R.id.tv_countdown))
        assertEquals("× 0", a.text(R.id.tv_remain_count).trim())
        a.findViewById<View>(R.id.btn_amount).performClick()
        assertNull(a.supportFragmentManager.findFragmentByTag("tag_deposit"))
        // the video claim finds nothing to claim, and its dialog's video leaves the screen as it is
        a.findViewById<View>(R.id.tv_reward).performClick()
        idle()
        // The award dialog opened by the link still has a video button; pressing it changes
        // nothing.
        a.award().requireView().findViewById<View>(R.id.btn_action).performClick()
        idle()
        assertEquals("× 0", a.text(R.id.tv_remain_count).trim())
    }

    @Test
    fun theDepositAndLeaveDialogsShowTheCashOfAllDays() {
        // the week began two days ago; those days hold 66.4 and 3.2
        val week = ArrayList(SignInRewardCalendar.getWeekSignList().map { it.copy(date = it.date - 2 * 24 * 3600 * 1000L) })
        week[0].apply { isSigned = true; count = 1; amount = 66.4 }
        week[1].apply { isSigned = true; count = 1; amount = 3.2 }
        SignInRewardCalendar.saveSignDate(week)

        val a = open()
        // The expected total is formatted the same way as the screen formats it.
        val total = SignInRewardCalendar.formatNumber(SignInRewardCalendar.getAccumulatedValue())
        a.findViewById<View>(R.id.btn_amount).performClick()
        idle()
        val deposit = (a.supportFragmentManager.findFragmentByTag("tag_deposit") as AwardDialog).requireView()
        assertEquals("当前现金${total}元", deposit.findViewById<TextView>(R.id.tv_total).text)
        deposit.findViewById<View>(R.id.tv_close).performClick()
        a.onBackPressed()
        idle()
        val leave = (a.supportFragmentManager.findFragmentByTag("awardleave") as AwardDialog).requireView()
        assertEquals("当前现金${total}元", leave.findViewById<TextView>(R.id.tv_total).text)
        // The leave dialog's action stays on the screen and claims a packet: the claim on opening
        // plus this one give a count of 2 and two history rows.
        leave.findViewById<View>(R.id.btn_action).performClick()
        idle()
        assertEquals(SignInRewardCalendar.formatNumber(SignInRewardCalendar.getAccumulatedValue()), a.text(R.id.tv_amount))
        // going on claims a packet, and the history holds one row per claim
        assertEquals(2, today().count)
        assertEquals(2, history()!!.size)
    }
}
