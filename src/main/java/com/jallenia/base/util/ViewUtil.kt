/*
 * Visibility helpers that accept null views.
 */
package com.jallenia.base.util

import android.view.View
import android.view.ViewGroup

object ViewUtil {
    fun hide(view: View?) {
        // GONE rather than INVISIBLE, so the view also gives up its layout space.
        view?.visibility = View.GONE
    }

    fun showIf(view: View?, show: Boolean) {
        view?.visibility = if (show) View.VISIBLE else View.GONE
    }

    fun removeFromParent(view: View?) {
        (view?.parent as? ViewGroup)?.removeView(view)
    }
}
