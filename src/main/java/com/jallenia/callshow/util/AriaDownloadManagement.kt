/*
 * Wraps the Aria download library in one shared instance that saves files to fixed folders and
 * reports to callers through AriaDownloadCallback. initDownload must run first: it sets the folder
 * paths, empties the cache folder in the background and registers this object with Aria so the
 * annotated task methods receive events. Each start method reports the target path, then either
 * reports an existing file as complete or creates a task and stores the callback in backHashMap
 * under the url. The task methods look callbacks up by the task's key, and completion, failure and
 * stopAllDownloadFile remove them.
 */
package com.jallenia.callshow.util

import android.app.Activity
import android.content.Context
import android.os.Environment
import android.text.TextUtils
import com.arialyy.annotations.Download
import com.arialyy.aria.core.Aria
import com.arialyy.aria.core.task.DownloadTask
import com.jallenia.base.util.LogUtil
import com.didichuxing.doraemonkit.util.FileUtils
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 说明：Aria下载
 */
class AriaDownloadManagement {
    // 懒加载单例
    companion object {
        val instance: AriaDownloadManagement by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            AriaDownloadManagement()
        }
    }

    private val TAG = AriaDownloadManagement::class.java.simpleName
    /**
     * Stays empty while external storage is not mounted on the first check; startOneDownloadFile
     * then fails.
     */
    var DOWNLOAD_ONE_DIR_PATH = ""// 独立下载目录(Download/Call)
    var DOWNLOAD_DIR_PATH = "" //下载缓存文件根目录
    var DOWNLOAD_SELECT_DIR_PATH = "" //用户选择的来电图片目录
    var DOWNLOAD_SELECT_DYNAMIC_DIR_PATH = ""//用户选择的来电视频目录

    /**
     * Pending callbacks keyed by url; an entry is reached only when Aria's task key equals that
     * url, and stays until the task completes or fails, or all tasks are removed.
     */
    private val backHashMap = HashMap<String, AriaDownloadCallback>()


    fun initDownload(context: Context) {
        Aria.init(context)
        DOWNLOAD_DIR_PATH =
            context.externalCacheDir?.absolutePath ?: context.cacheDir.absolutePath
        // For example, an external cache folder /x/cache gives /x/cache/download_file/, with a
        // trailing separator.
        DOWNLOAD_DIR_PATH = DOWNLOAD_DIR_PATH + File.separator + "download_file" + File.separator
        val file = File(DOWNLOAD_DIR_PATH)
        FileUtils.createOrExistsDir(file)

        //清空缓存下载目录
        CoroutineScope(Dispatchers.IO).launch {
            try {
                // Recursive listing; only files are deleted, and subfolders remain.
                val files = FileUtils.listFilesInDir(file, true)
                if (files != null && files.size > 0) {
                    for (childFile in files) {
                        if (childFile.isFile) {
                            childFile.delete()
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // Registration lets Aria call onTaskComplete, onTaskFail and onTaskRunning on this
        // instance; without it no callback in backHashMap would ever fire.
        Aria.download(this).register()

        DOWNLOAD_SELECT_DIR_PATH =
            context.filesDir.absolutePath + File.separator + "selectCallImage" + File.separator
        DOWNLOAD_SELECT_DYNAMIC_DIR_PATH =
            context.filesDir.absolutePath + File.separator + "selectCallVideo" + File.separator

        FileUtils.createOrExistsDir(DOWNLOAD_SELECT_DIR_PATH)
        FileUtils.createOrExistsDir(DOWNLOAD_SELECT_DYNAMIC_DIR_PATH)

        val rootDir = Environment.getExternalStorageDirectory().absoluteFile.absolutePath
        val downloadDir =
            rootDir + File.separator + "Download" + File.separator
        // If storage is not mounted, DOWNLOAD_ONE_DIR_PATH keeps its previous value, which is
        // empty on the first run.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            DOWNLOAD_ONE_DIR_PATH =
                downloadDir + "Call" + File.separator
            FileUtils.createOrExistsDir(DOWNLOAD_ONE_DIR_PATH)
        }
    }

    /**
     * 下载完成
     */
    @Download.onTaskComplete
    fun onTaskComplete(task: DownloadTask?) {
        val key = task?.key ?: return
        LogUtil.e(TAG, "下载$key 成功!")
        // The callback hears of success once and is then dropped, so a repeated event for the same
        // key reaches no caller.
        if (backHashMap.containsKey(key)) {
            backHashMap[key]?.onDownloadComplete(true)
            backHashMap.remove(key)
        }
    }

    /**
     * 下载失败
     */
    @Download.onTaskFail
    fun onTaskFail(task: DownloadTask?) {
        val key = task?.key ?: return
        LogUtil.e(TAG, "下载$key 失败!")
        LogUtil.e(TAG, "下载${task?.filePath} 失败!")
        // 删除下载了一半的文件，否则同名文件下次会被当作已下载
        File(task.filePath).delete()
        if (backHashMap.containsKey(key)) {
            backHashMap[key]?.onDownloadComplete(false)
            backHashMap.remove(key)
        }
    }

    /**
     * 下载进度
     */
    @Download.onTaskRunning
    fun onTaskRunning(task: DownloadTask?) {
        val key = task?.key ?: return
        if (backHashMap.containsKey(key)) {
            val percent = task.percent
            LogUtil.e(TAG, "下在下载：${key}   进度：${percent}")
            backHashMap[key]?.onDownloadProgress(percent)
        }
    }

    /**
     * 下载文件到缓存目录
     * @param url 下载的url地址
     */
    fun startDownloadFile(url: String, fileName: String, callback: AriaDownloadCallback) {
        try {
            // fileName is resolved inside the cache folder, so initDownload must already have set
            // DOWNLOAD_DIR_PATH.
            val file = File(DOWNLOAD_DIR_PATH, fileName)
            // An existing file of the same name counts as done without checking its contents;
            // a failed download's file is deleted in onTaskFail, and initDownload clears this folder.
            if (file.exists()) {
                callback.onDownloadPath(file.absolutePath)
                callback.onDownloadComplete(true)
                return
            }
            // The path is reported before the task starts, so callers get it even when the
            // download later fails.
            callback.onDownloadPath(file.absolutePath)
            val taskId = Aria.download(this)
                .load(url)
                .ignoreCheckPermissions()
                .ignoreFilePathOccupy()
                .setFilePath(file.absolutePath)
                .create()
            // A task id of -1 means Aria did not create the task; that case, like an exception,
            // falls through to report failure.
            if (taskId != -1L) {
                backHashMap[url] = callback
                return
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        callback.onDownloadComplete(false)
    }

    /**
     * 一般文件 独立下载目录
     * Download单独下载目录
     * @param url 下载的url地址
     */
    fun startOneDownloadFile(
        context: Activity, url: String,
        fileName: String,
        callback: AriaDownloadCallback
    ) {
        // The folder is recomputed on every call, so it follows the current storage state rather
        // than the state at init.
        val rootDir = Environment.getExternalStorageDirectory().absoluteFile.absolutePath
        val downloadDir =
            rootDir + File.separator + "Download" + File.separator
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            DOWNLOAD_ONE_DIR_PATH =
                downloadDir + "Call" + File.separator
            FileUtils.createOrExistsDir(DOWNLOAD_ONE_DIR_PATH)
        }
        if (TextUtils.isEmpty(DOWNLOAD_ONE_DIR_PATH)) {
            LogUtil.e("获取存储目录失败")
            callback.onDownloadComplete(false)
            return
        }
        try {
            val file = File(DOWNLOAD_ONE_DIR_PATH, fileName)
            // Same shortcut as startDownloadFile, but initDownload never clears this folder, so a
            // file here stays counted as done across launches.
            if (file.exists()) {
                callback.onDownloadPath(file.absolutePath)
                callback.onDownloadComplete(true)
                return
            }
            callback.onDownloadPath(file.absolutePath)
            val taskId = Aria.download(this)
                .load(url)
                .ignoreFilePathOccupy()
                .ignoreCheckPermissions()
                .setFilePath(file.absolutePath)
                .create()
            if (taskId != -1L) {
                backHashMap[url] = callback
                return
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        callback.onDownloadComplete(false)
    }

    /**
     * 取消全部下载
     */
    fun stopAllDownloadFile() {
        //删除所有任务
        Aria.download(this).removeAllTask(true)
        // Cleared callbacks receive no final onDownloadComplete, so callers waiting on them are
        // never told.
        backHashMap.clear()
    }

}
