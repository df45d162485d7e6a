/*
 * Holds the Application set by ProjectConfig.init; getApp before that throws
 * UninitializedPropertyAccessException.
 */
package com.jallenia.base.util

import android.app.Application
import android.content.Context
import unnamed.AppManager

object Utils {
    private lateinit var sApp: Application

    fun init(app: Application) {
        sApp = app
    }

    fun getApp(): Application = sApp

    /**
     * 栈顶 Activity，没有时返回 Application
     */
    fun getTopActivityOrApp(): Context = AppManager.instance.currentActivity() ?: sApp
}
