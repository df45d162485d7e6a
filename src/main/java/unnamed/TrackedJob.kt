package unnamed

import kotlin.coroutines.CoroutineContext.Element as CoroutineElement

/**
 * Marks a CoroutineElement as a tracked job without adding any members of its own.
 */
internal interface TrackedJob : CoroutineElement
