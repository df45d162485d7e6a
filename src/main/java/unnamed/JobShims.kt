package unnamed

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job
import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext

// The obfuscated kotlinx names JobHelpersKt uses.
typealias la0 = Job
typealias ll = CompletableJob
typealias rn = CoroutineContext

/** JobImpl is internal to kotlinx: the public Job(parent) builds one. */
fun oa0(parent: Job?): CompletableJob = Job(parent)

/** Job.Key, the context key of the job. */
val Job.Key.d0: CoroutineContext.Key<Job> get() = this

fun Job.a(cause: CancellationException?) = cancel(cause)

@OptIn(InternalCoroutinesApi::class)
fun Job.p(): CancellationException = getCancellationException()
