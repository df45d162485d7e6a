// Stand-in for the ad SDK kit: only its global ad switch, which the splash may set from the app
// config; no ads are loaded.
package com.jallenia.base.base

object ADKit {
    var showAd: Boolean = true

    fun isShowAd(): Boolean = showAd
}
