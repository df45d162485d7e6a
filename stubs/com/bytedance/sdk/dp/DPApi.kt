// Stand-ins for the public API types of the DP (Pangrowth content) SDK 2.9.1.8 that DPSdk,
// DPSdkHelper and VideoSingleCardView use. The SDK is not served.
package com.bytedance.sdk.dp

import android.view.View

interface IDPWidget

interface IDPLiveService

interface IDPAdListener

interface IDPNewsListener

interface IDPDrawListener

interface IDPVideoCardListener {
    fun onDPClick(map: Map<String, Any?>) {}
    fun onDPClientShow(map: Map<String, Any?>) {}
}

interface IDPWidgetFactory {
    fun createNewsTabs(params: DPWidgetNewsParams): IDPWidget
    fun createDraw(params: DPWidgetDrawParams): IDPWidget
}

class DPSdkConfig private constructor(val isDebug: Boolean, val needInitAppLog: Boolean) {
    class Builder {
        private var debug = false
        private var initAppLog = true
        fun debug(debug: Boolean) = apply { this.debug = debug }
        fun needInitAppLog(need: Boolean) = apply { initAppLog = need }
        fun build() = DPSdkConfig(debug, initAppLog)
    }
}

class DPWidgetNewsParams private constructor() {
    var mListener: IDPNewsListener? = null
    fun listener(listener: IDPNewsListener?) = apply { mListener = listener }

    companion object {
        @JvmStatic
        fun obtain() = DPWidgetNewsParams()
    }
}

class DPWidgetDrawParams private constructor() {
    var mIsHideClose = false
    var mCloseListener: View.OnClickListener? = null
    var mListener: IDPDrawListener? = null
    var mAdListener: IDPAdListener? = null
    fun hideClose(hide: Boolean, listener: View.OnClickListener?) = apply { mIsHideClose = hide; mCloseListener = listener }
    fun listener(listener: IDPDrawListener?) = apply { mListener = listener }
    fun adListener(listener: IDPAdListener?) = apply { mAdListener = listener }

    companion object {
        @JvmStatic
        fun obtain() = DPWidgetDrawParams()
    }
}

class DPWidgetVideoSingleCardParams {
    @JvmField var mIsHidePlay = false
    @JvmField var mIsHideTitle = false
    @JvmField var mIsHideBottomInfo = false
    @JvmField var mScene: String? = null
    @JvmField var mComponentPosition = 0
    @JvmField var mReportTopPadding = 0f
    @JvmField var mVideoCardInnerAdCodeId: String? = null
    @JvmField var mVideoCardInnerNativeAdCodeId: String? = null
    @JvmField var mListener: IDPVideoCardListener? = null
    @JvmField var mAdListener: IDPAdListener? = null
}
