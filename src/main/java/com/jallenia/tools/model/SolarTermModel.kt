package com.jallenia.tools.model

/** 节气及其日期，isSelect 为选中行 */
data class SolarTermModel(val solarTerm: String, val date: String, var isSelect: Boolean = false)
