/*
 * Sets up the content SDK and builds its widgets. init runs first: it configures AppLog with the
 * app name, then passes a config built from the app name, version, version code and channel to the
 * SDK initializer. The two factory methods then create a news-tabs widget and a draw video widget.
 * Listeners default to empty objects, so callers pass only the ones they need.
 */
package com.jallenia.callshow.util

import android.content.Context
import com.bytedance.applog.AppLog
import com.bytedance.sdk.dp.DPSdk
import com.bytedance.sdk.dp.DPSdkConfig
import com.bytedance.sdk.dp.DPWidgetDrawParams
import com.bytedance.sdk.dp.DPWidgetNewsParams
import com.bytedance.sdk.dp.IDPAdListener
import com.bytedance.sdk.dp.IDPDrawListener
import com.bytedance.sdk.dp.IDPNewsListener
import com.bytedance.sdk.dp.IDPWidget
import com.jallenia.base.manager.AppInfo
import com.qq.e.R
import unnamed.d80
import unnamed.kn0
import unnamed.ln0
import unnamed.uq0

/**
 * Des:穿山甲sdk
 */
object DPSdkHelper {
	/**
	 * 获取资讯
	 */
	fun getNewsWidget(newsListener: IDPNewsListener = object : IDPNewsListener {}): IDPWidget {
		val params = DPWidgetNewsParams.obtain().listener(newsListener)
		return DPSdk.factory().createNewsTabs(params)
	}

	/**
	 * 获取短视频
	 */
	fun getVideoWidget(videoListener: IDPDrawListener = object : IDPDrawListener {},
					   adListener: IDPAdListener = object : IDPAdListener {}): IDPWidget {
		// hideClose(true, null) hides the draw widget's close button. The video and ad listeners
		// are attached to the same params before the factory builds the widget.
		val params = DPWidgetDrawParams.obtain().hideClose(true, null)
			.listener(videoListener).adListener(adListener)
		return DPSdk.factory().createDraw(params)
	}

	/**
	 * 初始化sdk
	 */
	fun init(context: Context) {
		val appName = context.getString(R.string.app_name)
		//初始化AppLog
		val initConfig = d80("YOUR_APPLOG_APP_ID", appName)
		initConfig.d0(0)
		initConfig.Z(true)
		initConfig.a0(true)
		AppLog.init(context, initConfig)
		DPSdkConfig.Builder()//配置当前是否是debug(调试)模式
			.debug(false)
			.needInitAppLog(false)
			.build()
		val config = kn0.b().a(appName).c(AppInfo.version)
			.b(AppInfo.versionCode)
			.e(AppInfo.channel)
		config.f(false).g(false).h("Pangle_DPSDK_Setting.json").d().also {
			ln0.b.a(uq0(it), context)
		}
	}
}
