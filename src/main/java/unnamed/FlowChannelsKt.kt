/*
 * Forwards each element received from a channel to a flow collector until the channel closes, then
 * cancels the channel. emitAll calls emitAllImpl with consume = true; it loops on receiveCatching,
 * rethrows any close cause, and keeps any failure for the finally block.
 */
package unnamed

import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector

public suspend fun <T> FlowCollector<T>.emitAll(channel: ReceiveChannel<T>) {
    emitAllImpl(this, channel, consume = true)
}

private suspend fun <T> emitAllImpl(
    collector: FlowCollector<T>,
    channel: ReceiveChannel<T>,
    consume: Boolean
) {
    currentCoroutineContext().ensureActive()
    var cause: Throwable? = null
    try {
        // Emits until the channel is closed; a close cause is rethrown
        while (true) {
            val result = channel.receiveCatching()
            if (result.isClosed) {
                result.exceptionOrNull()?.let { throw it }
                break
            }
            collector.emit(result.getOrThrow())
        }
    } catch (e: Throwable) {
        cause = e
        throw e
    } finally {
        // After a normal close cause is null. A failure is passed on as is if it is already a
        // CancellationException, and is wrapped in one otherwise.
        if (consume) channel.cancel(cause?.let { it as? CancellationException ?: CancellationException("Channel was consumed, consumer had failed", it) })
    }
}
