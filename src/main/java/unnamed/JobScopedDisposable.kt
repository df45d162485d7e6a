/*
 * Base for handlers bound to a JobController that report themselves active and have no coroutine
 * context.
 */
package unnamed

import kotlinx.coroutines.DisposableHandle
import kotlin.coroutines.CoroutineContext

public abstract class JobScopedDisposable : HandlerBase(), DisposableHandle, ScopeState {
    /**
     * Must be assigned before dispose or toString runs, since reading an unset lateinit throws.
     */
    public lateinit var job: JobController

    override val coroutineContext: CoroutineContext?
        get() = null

    // Detaches this handler from its job
    override fun dispose() {
        job.removeHandler(this)
    }

    override val isActive: Boolean get() = true

    override fun toString(): String =
        "${DebugStrings.nameOf(this)}@${DebugStrings.addressOf(this)}[job@${DebugStrings.addressOf(job)}]"
}
