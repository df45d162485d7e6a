package com.jallenia.callshow.util

import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import java.util.Calendar

class UtilRulesTest {

    @Test
    fun selectedCalendarTakesOneBasedMonthsAndKeepsTodayWhenAPartIsMissing() {
        fun ymd(c: Calendar) = listOf(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH))
        assertEquals(listOf(2020, Calendar.FEBRUARY, 29), ymd(DateUtil.getSelectedCalendar("2020", "2", "29")))
        assertEquals(listOf(1990, Calendar.JANUARY, 1), ymd(DateUtil.getSelectedCalendar("1990", "1", "1")))
        assertEquals(listOf(1990, Calendar.DECEMBER, 31), ymd(DateUtil.getSelectedCalendar("1990", "12", "31")))
        assertEquals(ymd(Calendar.getInstance()), ymd(DateUtil.getSelectedCalendar("1990", null, "1")))
        assertThrows(NumberFormatException::class.java) { DateUtil.getSelectedCalendar("1990", "五", "1") }
    }

    @Test
    fun currentDateIsZeroPadded() {
        val now = Calendar.getInstance()
        assertEquals("%02d".format(now.get(Calendar.DAY_OF_MONTH)), DateUtil.getCurrentDay())
        assertEquals("%02d".format(now.get(Calendar.MONTH) + 1), DateUtil.getCurrentMonth())
        assertEquals(now.get(Calendar.YEAR).toString(), DateUtil.getCurrentYear())
    }
}
