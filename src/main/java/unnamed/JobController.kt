package unnamed

/**
 * The job a [JobScopedDisposable] is registered with (the handler list of kotlinx's JobSupport,
 * whose removeNode is internal).
 */
open class JobController {
    val handlers = ArrayList<JobScopedDisposable>()

    // 从任务的回调列表中移除
    open fun removeHandler(node: JobScopedDisposable) {
        synchronized(handlers) { handlers.remove(node) }
    }
}
