/*
 * Wraps a shared flow in a channel-flow operator when a buffer setting is requested, and declares
 * a marker symbol for the case where no value is present.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow

@JvmField
public val NO_VALUE_MARKER: Symbol = Symbol("NO_VALUE")

public fun <T> SharedFlow<out T>.applyBuffer(
    context: CoroutineContext,
    capacity: Int,
    onBufferOverflow: BufferOverflow
): Flow<T> {
    // Any other capacity, or any overflow policy besides SUSPEND, needs the operator wrapper to
    // apply the requested buffering.
    if (capacity != 0 && capacity != -3 || onBufferOverflow != BufferOverflow.SUSPEND) {
        return ChannelFlowOperatorImpl(this, context, capacity, onBufferOverflow)
    }
    // Capacity 0 or -3 with suspending overflow: the flow itself is returned unchanged
    @Suppress("UNCHECKED_CAST")
    return this as Flow<T>
}
