/*
 * Forwards the Aria task events for one TikTokFragment to its complete, fail and running methods.
 * setListener must receive the fragment before any event arrives, and the failure's exception is
 * not passed on.
 */
package com.jallenia.callshow.ui.video.ui

import com.arialyy.aria.core.scheduler.AptNormalTaskListener
import com.arialyy.aria.core.task.DownloadTask

class `TikTokFragment$$DownloadListenerProxy` : AptNormalTaskListener<DownloadTask>() {
    private lateinit var obj : TikTokFragment
    override fun setListener(obj: Any?) {
        this.obj = obj as TikTokFragment
    }
    override fun onTaskComplete(task: DownloadTask?) {
        obj.onDownloadTaskComplete(task)
    }
    override fun onTaskFail(task: DownloadTask?, e: Exception?) {
        obj.onDownloadTaskFail(task)
    }
    override fun onTaskRunning(task: DownloadTask?) {
        obj.onDownloadTaskRunning(task)
    }
}
