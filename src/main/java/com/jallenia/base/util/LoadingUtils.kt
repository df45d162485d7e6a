/*
 * Keeps at most one progress dialog. showLoadingDialog closes any open dialog before building a
 * new one, and closeDialog dismisses and forgets it.
 */
package com.jallenia.base.util

import android.app.Activity
import android.app.Dialog
import android.widget.ProgressBar
import com.jallenia.base.view.CustomDialog

/**
 * 全局唯一的加载框
 */
object LoadingUtils {
    private var dialog: Dialog? = null

    fun showLoadingDialog(activity: Activity, cancelable: Boolean = false) {
        closeDialog()
        // A finishing activity can no longer show a window, so nothing is shown; the old dialog is
        // already closed.
        if (activity.isFinishing) return
        dialog = CustomDialog(activity).apply {
            setContentView(ProgressBar(activity))
            setCancelable(cancelable)
            setCanceledOnTouchOutside(false)
            show()
        }
    }

    fun closeDialog() {
        dialog?.let { if (it.isShowing) it.dismiss() }
        // Cleared even when the dialog was not showing, so a later show starts fresh.
        dialog = null
    }
}
