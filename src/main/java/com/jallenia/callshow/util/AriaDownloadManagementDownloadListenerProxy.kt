package com.jallenia.callshow.util

import com.arialyy.aria.core.scheduler.AptNormalTaskListener
import com.arialyy.aria.core.task.DownloadTask

/**
 * Aria finds this proxy by name on register() (its annotation processor is not served) and passes
 * complete, fail and running events to AriaDownloadManagement's @Download methods.
 */
class `AriaDownloadManagement$$DownloadListenerProxy` : AptNormalTaskListener<DownloadTask>() {
    /**
     * Set by setListener before any event arrives; an event before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var obj : AriaDownloadManagement
    override fun setListener(obj: Any?) {
        // Anything other than an AriaDownloadManagement fails this cast with ClassCastException.
        this.obj = obj as AriaDownloadManagement
    }
    override fun onTaskComplete(task: DownloadTask?) {
        obj.onTaskComplete(task)
    }
    override fun onTaskFail(task: DownloadTask?, e: Exception?) {
        // The exception is dropped; only the task reaches the handler.
        obj.onTaskFail(task)
    }
    override fun onTaskRunning(task: DownloadTask?) {
        obj.onTaskRunning(task)
    }
}
