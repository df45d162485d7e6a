package unnamed

import java.util.concurrent.CancellationException

fun createJob(
    parent: la0? = null
): ll = oa0(parent)

// 取消上下文中的任务
fun rn.cancelCoroutine(
    cause: CancellationException? = null
) {
    get(la0.d0)?.a(cause)
}

// 上下文中的任务不再活跃时抛出取消异常
fun rn.ensureContextActive() {
    get(la0.d0)?.ensureActive()
}

fun la0.ensureActive() {
    // Throws only after the job is no longer active; an active job returns without effect.
    if (!isActive) throw p()
}
