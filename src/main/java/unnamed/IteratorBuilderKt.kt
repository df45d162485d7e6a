package unnamed

import kotlin.coroutines.intrinsics.createCoroutineUnintercepted

/**
 * Builds an iterator whose elements are produced lazily by [block] through its [IteratorScope].
 */
public fun <T> buildIterator(block: suspend IteratorScope<T>.() -> Unit): Iterator<T> {
    val iterator = IteratorCoroutine<T>()
    // The iterator is both scope and completion, so yields and the block's end both reach it.
    iterator.nextStep = block.createCoroutineUnintercepted(receiver = iterator, completion = iterator)
    return iterator
}

/**
 * Wraps [block] in a [Sequence] that runs [block] anew for every iterator it hands out.
 */
public fun <T> asIterable(block: suspend IteratorScope<T>.() -> Unit): Sequence<T> {
    return object : Sequence<T> {
        /**
         * Iterating twice runs block twice from the start.
         */
        override fun iterator() = buildIterator(block) // a new iterator need to be built
    }
}
