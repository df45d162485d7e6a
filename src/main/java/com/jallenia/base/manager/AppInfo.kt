/*
 * Reads app metadata from the Application on every access. The channel comes from a string
 * resource; the version name and code come from a fresh PackageInfo lookup of the app's own
 * package.
 */
package com.jallenia.base.manager

import android.content.pm.PackageInfo
import com.jallenia.base.R
import com.jallenia.base.util.Utils

object AppInfo {
    private val packageInfo: PackageInfo
        get() = Utils.getApp().let { it.packageManager.getPackageInfo(it.packageName, 0) }

    //渠道号
    val channel: String
        get() = Utils.getApp().getString(R.string.app_channel)

    val version: String
        get() = packageInfo.versionName ?: ""

    @Suppress("DEPRECATION")
    val versionCode: Int
        get() = packageInfo.versionCode
}
