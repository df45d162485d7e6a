/*
 * Reads the current date from a default Calendar as strings, with day and month zero-padded to two
 * digits, and builds a Calendar from year, month and day strings.
 */
package com.jallenia.callshow.util

import java.util.Calendar

object DateUtil {
	/**
	 * 获取当前天 String
	 */
	fun getCurrentDay(): String {
		val day = Calendar.getInstance().get(Calendar.DAY_OF_MONTH)
		return if (day > 9) {
			day.toString()
		} else {
			"0$day"
		}
	}

	/**
	 * 获取当前月 String
	 */
	fun getCurrentMonth(): String {
		// Calendar.MONTH is 0-based, so adding 1 gives 1–12; March becomes "03".
		val month = Calendar.getInstance().get(Calendar.MONTH) + 1
		return if (month > 9) {
			month.toString()
		} else {
			"0$month"
		}
	}

	/**
	 * 获取当前年 String
	 */
	fun getCurrentYear(): String {
		return Calendar.getInstance().get(Calendar.YEAR).toString()
	}

	/**
	 * 根据年月日参数获取 Calender
	 */
	fun getSelectedCalendar(year: String?, mouth: String?, day: String?): Calendar {
		val calendar = Calendar.getInstance()
		if (year != null && mouth != null && day != null) {
			// Month goes back to 0-based here. If any part is null, the calendar stays at the
			// current time. Non-numeric text throws NumberFormatException.
			calendar.set(year.toInt(), mouth.toInt() - 1, day.toInt())
		}
		return calendar
	}
}
