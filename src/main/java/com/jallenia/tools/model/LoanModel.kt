package com.jallenia.tools.model

/** 还款表的一行，五列文字；第一列是期数（表头行除外） */
data class LoanModel(val str1: String, val str2: String, val str3: String, val str4: String, val str5: String)
