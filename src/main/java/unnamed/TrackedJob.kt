package unnamed

import kotlin.coroutines.CoroutineContext

/**
 * Marks a CoroutineContext.Element as a tracked job without adding any members of its own.
 */
internal interface TrackedJob : CoroutineContext.Element
