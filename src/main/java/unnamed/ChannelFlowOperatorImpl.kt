package unnamed

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.flowOn
import kotlin.coroutines.CoroutineContext

/**
 * The flow collected through a channel of [capacity] in [context] (kotlinx's ChannelFlowOperatorImpl
 * is internal). The public buffer() does not take OPTIONAL_CHANNEL (-3): it gets the default buffer.
 */
internal class ChannelFlowOperatorImpl<T>(
    flow: Flow<T>,
    context: CoroutineContext,
    capacity: Int,
    onBufferOverflow: BufferOverflow
) : Flow<T> by flow.buffer(if (capacity == -3) Channel.BUFFERED else capacity, onBufferOverflow).flowOn(context)
