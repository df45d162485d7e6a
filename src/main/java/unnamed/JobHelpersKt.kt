/*
 * Small coroutine helpers: create a plain Job, and cancel or check the Job found in a context,
 * throwing its cancellation exception once it is not active.
 */
package unnamed

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job
import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext

fun createJob(
    parent: Job? = null
): CompletableJob = Job(parent)

// 取消上下文中的任务
fun CoroutineContext.cancelCoroutine(
    cause: CancellationException? = null
) {
    get(Job)?.cancel(cause)
}

// 上下文中的任务不再活跃时抛出取消异常
fun CoroutineContext.ensureContextActive() {
    get(Job)?.ensureActive()
}

@OptIn(InternalCoroutinesApi::class)
fun Job.ensureActive() {
    // Not active includes a job that completed normally, not only a cancelled one.
    if (!isActive) throw getCancellationException()
}
