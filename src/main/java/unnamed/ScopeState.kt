package unnamed

import kotlin.coroutines.CoroutineContext

/**
 * The state of a job that has not completed (kotlinx's Incomplete, which is internal): whether it is
 * active, and the context it holds, if any.
 */
interface ScopeState {
    val isActive: Boolean
    val coroutineContext: CoroutineContext?
}
