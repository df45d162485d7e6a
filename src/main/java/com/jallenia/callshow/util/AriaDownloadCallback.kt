/*
 * Receives progress, the target file path and the final result of a download.
 */
package com.jallenia.callshow.util

/**
 * 说明：Aria下载回调
 */
interface AriaDownloadCallback {
    fun onDownloadProgress(progress: Int) //下载进度回调
    fun onDownloadComplete(status: Boolean) //下载完成回调
    fun onDownloadPath(filePath: String) //下载完成路径回调
}
