/*
 * Starts Aria file transfers: download saves a URL into a video-cache folder under the app's
 * external cache directory, and upload sends a file from the app's Download files directory to a
 * URL. Both return -1 for an empty URL and otherwise return the value Aria's create() gives back.
 */
package com.jallenia.callshow.util

import android.text.TextUtils
import com.arialyy.aria.core.Aria
import com.jallenia.base.util.LogUtil
import com.jallenia.base.util.Utils
import java.io.File

object AriaUtil{
	/**
	 * 下载
	 */
	inline fun download(ariaObj: Any, taskUrl: String, fileName: String, onDownloaded: (filePath: String) -> Unit): Long {
		if (TextUtils.isEmpty(taskUrl)) {//无效的taskUrl
			return -1
		}
		val saveDir = "${Utils.getApp().externalCacheDir}/video-cache/"
		val saveFile = File(saveDir, fileName)
		// A non-empty file with this name counts as already downloaded: onDownloaded runs at once
		// with its absolute path and 0 is returned, so no task starts. This is the only place this
		// method calls onDownloaded.
		if(saveFile.exists() && saveFile.length() > 0){//已下载
			onDownloaded(saveFile.absolutePath)
			return 0
		}
		kotlin.runCatching {
			saveFile.createNewFile()
		}.onFailure {
			LogUtil.e(it)
		}
		// Tasks registered under this object, not under ariaObj, are cleared before the new task
		// is created against ariaObj.
		Aria.download(this).removeAllTask(true)
		return Aria.download(ariaObj)
			.load(taskUrl)     //设置下载地址
			.setFilePath(saveFile.path) //设置文件保存的完整路径
			.ignoreFilePathOccupy()
			.create()   //启动下载
	}

	/**
	 * 上传
	 */
	fun upload(ariaObj: Any, taskUrl: String, fileName: String): Long {
		if (TextUtils.isEmpty(taskUrl)) {//无效的taskUrl
			return -1
		}
		val saveFile = File(Utils.getApp().getExternalFilesDir("/Download/"), fileName)
		return Aria.upload(ariaObj)
			.load(saveFile.path)     // 文件路径
			.setUploadUrl(taskUrl) // 设置上传地址
			.ignoreFilePathOccupy()
			.create()
	}
}
