/*
 * Keeps a process-wide download queue that saves whole videos into cacheDir/video-cache, one file
 * per URL named by the URL's MD5. Callers add tasks per list position, pause and resume them
 * around scrolling, and read play URLs that point at the cached file once it exists. tasks maps
 * each URL to its PreloadTask, and downloads run one at a time on a single thread. isStartPreload
 * decides whether a newly added task starts at once or waits for resumePreload.
 */
package com.jallenia.callshow.util.cache

import android.content.Context
import com.jallenia.base.util.LogUtil
import okhttp3.Call
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File
import java.math.BigInteger
import java.security.MessageDigest
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.Future

/**
 * 视频预加载：把列表中的视频整段下载到缓存目录（OkHttp），
 * 已缓存的视频直接用本地文件播放，设置来电秀/壁纸/铃声时也直接使用
 */
class PreloadManager private constructor(context: Context) {

    companion object {
        @Volatile
        private var sInstance: PreloadManager? = null

        @JvmStatic
        fun getInstance(context: Context): PreloadManager =
            sInstance ?: synchronized(this) {
                // Double-checked locking on the volatile field builds a single instance. Only the
                // application context is kept, so no Activity is held.
                sInstance ?: PreloadManager(context.applicationContext).also { sInstance = it }
            }
    }

    private val cacheDir = File(context.cacheDir, "video-cache").apply { mkdirs() }
    private val client = OkHttpClient()
    // 单线程依次预加载
    private val executor: ExecutorService = Executors.newSingleThreadExecutor()
    // url -> 预加载任务
    private val tasks = ConcurrentHashMap<String, PreloadTask>()
    // 滑动时暂停预加载
    @Volatile
    private var isStartPreload = true

    /**
     * 开始预加载：列表中 position 位置的视频
     */
    fun addPreloadTask(rawUrl: String, position: Int) {
        // The check is by file presence, so a finished download is not queued again.
        if (isPreloaded(rawUrl)) return
        val task = PreloadTask(rawUrl, position)
        // A task already registered for the same URL is cancelled before the new one replaces it,
        // leaving each URL at most one entry in tasks.
        tasks[rawUrl]?.cancel()
        tasks[rawUrl] = task
        if (isStartPreload) task.start()
    }

    /**
     * 移除预加载任务（已下载完成的缓存保留）
     */
    fun removePreloadTask(rawUrl: String) {
        tasks.remove(rawUrl)?.cancel()
    }

    /**
     * 滑动中：取消当前位置及滑动方向反面的任务
     */
    fun pausePreload(position: Int, isReverseScroll: Boolean) {
        isStartPreload = false
        for (task in tasks.values) {
            // With isReverseScroll false, tasks at or before position are cancelled. For example,
            // at position 5, tasks 3, 4 and 5 stop while 6 and 7 remain. Reverse scrolling cancels
            // 5 and above instead.
            if (if (isReverseScroll) task.position >= position else task.position <= position) task.cancel()
        }
    }

    /**
     * 停止滑动：继续滑动方向上未完成的任务
     */
    fun resumePreload(position: Int, isReverseScroll: Boolean) {
        isStartPreload = true
        for (task in tasks.values) {
            // Restarts only tasks strictly ahead in the scroll direction. For example, position 5
            // scrolling forward restarts 6 and 7 but not 4 or 5.
            if (if (isReverseScroll) task.position < position else task.position > position) {
                if (!isPreloaded(task.rawUrl)) task.start()
            }
        }
    }

    /**
     * The existence of the final file is the only completion mark; partial data lives in a .tmp
     * file until the rename.
     */
    fun isPreloaded(rawUrl: String): Boolean = cacheFile(rawUrl).exists()

    /**
     * 已缓存的本地文件路径
     */
    fun getPreloadedFile(rawUrl: String): String = cacheFile(rawUrl).absolutePath

    /**
     * 播放地址：已缓存时为本地文件（file: 开头），否则为原地址
     */
    fun getPlayUrl(rawUrl: String?): String {
        if (rawUrl.isNullOrEmpty()) return ""
        // A cached URL returns the file URI of its .mp4, and an uncached one returns the URL
        // unchanged. Null or empty input gives an empty string.
        return if (isPreloaded(rawUrl)) cacheFile(rawUrl).toURI().toString() else rawUrl
    }

    private fun cacheFile(rawUrl: String): File {
        // toString(16) drops leading zeros, so names can be shorter than 32 hex digits. The same
        // URL always maps to the same name.
        val md5 = BigInteger(1, MessageDigest.getInstance("MD5").digest(rawUrl.toByteArray())).toString(16)
        return File(cacheDir, "$md5.mp4")
    }

    private inner class PreloadTask(val rawUrl: String, val position: Int) : Runnable {
        @Volatile
        private var canceled = false
        private var future: Future<*>? = null
        private var call: Call? = null

        fun start() {
            // A task that is queued or running is not submitted twice. A finished or cancelled one
            // can be submitted again.
            if (future?.isDone == false) return
            canceled = false
            future = executor.submit(this)
        }

        fun cancel() {
            canceled = true
            // future.cancel(false) does not interrupt a running download; cancelling the OkHttp
            // call is what stops the network read.
            future?.cancel(false)
            call?.cancel()
        }

        override fun run() {
            // Checked again at run time, because the task may have been cancelled, or the file
            // written by another task, while it waited in the queue.
            if (canceled || isPreloaded(rawUrl)) return
            val target = cacheFile(rawUrl)
            val tmp = File(target.path + ".tmp")
            try {
                call = client.newCall(Request.Builder().url(rawUrl).build())
                call!!.execute().use { response ->
                    if (!response.isSuccessful) return
                    tmp.outputStream().use { out -> response.body!!.byteStream().copyTo(out) }
                }
                // 完整下载后才改名为缓存文件
                if (!canceled) tmp.renameTo(target)
            } catch (e: Exception) {
                LogUtil.e("preload $rawUrl: ${e.message}")
            } finally {
                // After a successful rename, tmp no longer exists. Otherwise this discards partial
                // or cancelled data.
                tmp.delete()
            }
        }
    }
}
