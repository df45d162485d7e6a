package com.jallenia.base.view

import android.app.Dialog
import android.content.Context
import com.jallenia.base.R

/**
 * 透明背景、无标题的通用弹窗，内容由 setContentView 提供
 */
class CustomDialog(context: Context) : Dialog(context, R.style.CustomDialog)
