/*
 * Checks small rules in DateUtil and PhoneUtil: how a picked date is built from text parts, how
 * today's date is padded, the range of random numbers, the shape of masked phone numbers, and that
 * the SIM check picks its block from the SIM state.
 */
package com.jallenia.callshow.util

import android.content.Context
import android.telephony.TelephonyManager
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class UtilRulesTest {

    @Test
    fun selectedCalendarTakesOneBasedMonthsAndKeepsTodayWhenAPartIsMissing() {
        // Calendar months are zero-based, so the expected values use the Calendar month constants.
        fun ymd(c: Calendar) = listOf(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH))
        // The month text is one-based: "2" gives FEBRUARY, and 29 is accepted because 2020 is a
        // leap year.
        assertEquals(listOf(2020, Calendar.FEBRUARY, 29), ymd(DateUtil.getSelectedCalendar("2020", "2", "29")))
        assertEquals(listOf(1990, Calendar.JANUARY, 1), ymd(DateUtil.getSelectedCalendar("1990", "1", "1")))
        assertEquals(listOf(1990, Calendar.DECEMBER, 31), ymd(DateUtil.getSelectedCalendar("1990", "12", "31")))
        // A null part leaves the calendar at today's date rather than applying the other parts.
        assertEquals(ymd(Calendar.getInstance()), ymd(DateUtil.getSelectedCalendar("1990", null, "1")))
        // A month that is not written in digits fails to parse and the exception is not caught.
        assertThrows(NumberFormatException::class.java) { DateUtil.getSelectedCalendar("1990", "五", "1") }
    }

    @Test
    fun currentDateIsZeroPadded() {
        val now = Calendar.getInstance()
        assertEquals("%02d".format(now.get(Calendar.DAY_OF_MONTH)), DateUtil.getCurrentDay())
        // The month is shifted from Calendar's zero base to one-based before padding, so January
        // reads "01".
        assertEquals("%02d".format(now.get(Calendar.MONTH) + 1), DateUtil.getCurrentMonth())
        assertEquals(now.get(Calendar.YEAR).toString(), DateUtil.getCurrentYear())
    }

    @Test
    fun randomNumbersIncludeBothBoundsAndNumbersAreMasked() {
        // 300 draws from 0 to 2 must hit all three values, so both bounds are inclusive.
        val draws = List(300) { PhoneUtil.getNum(0, 2) }.toSet()
        assertEquals(setOf(0, 1, 2), draws)
        repeat(50) {
            val tel = PhoneUtil.getTel()
            // A "1", two digits from the listed prefixes, four asterisks, then four digits.
            assertTrue(tel, Regex("1(3[0-9]|5[0-35-9]|86|89)\\*{4}\\d{4}").matches(tel))
            assertTrue(tel, tel.takeLast(4).toInt() in 1..9100)
        }
    }

    @Test
    fun simCheckRunsTheBlockOnlyForAReadySim() {
        val telephony = ApplicationProvider.getApplicationContext<Context>().getSystemService(TelephonyManager::class.java)
        val runs = mutableListOf<String>()
        // Only SIM_STATE_READY should run the first block; absent and PIN-locked SIMs both run the
        // error block.
        for (state in listOf(TelephonyManager.SIM_STATE_READY, TelephonyManager.SIM_STATE_ABSENT, TelephonyManager.SIM_STATE_PIN_REQUIRED)) {
            shadowOf(telephony).setSimState(state)
            PhoneUtil.checkInsertTheSIMCard({ runs += "ok" }, { runs += "error" })
        }
        assertEquals(listOf("ok", "error", "error"), runs)
    }
}
