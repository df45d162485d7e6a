package unnamed

// The channel bases of kotlinx.coroutines 1.6 (AbstractSendChannel / AbstractChannel), internal there
// and gone since 1.7, kept to what OfferingChannel calls, with one lock instead of a lock-free list.

/** offerInternal's result when the element was taken into the queue (OFFER_SUCCESS). */
@JvmField
val OFFER_SUCCESS = Symbol("OFFER_SUCCESS")

/** offerInternal's result when nothing took the element (OFFER_FAILED). */
@JvmField
val OFFER_FAILED = Symbol("OFFER_FAILED")

/** The token of a closed channel. */
class Closed<in E>

/** A sender waiting in the queue; [undeliver] tells it the channel was cancelled first. */
abstract class SendElement {
    abstract fun undeliver(c: Closed<*>)
}

/**
 * Calls the undelivered-element handler; its failure is returned, or added to [prev] as suppressed,
 * so that the caller can throw once after all elements.
 */
@Suppress("UNCHECKED_CAST")
fun <E> ((E) -> Unit).callUndeliveredElement(element: Any?, prev: Throwable?): Throwable? {
    try {
        // E is erased, so this cast is not checked at this point.
        this(element as E)
    } catch (ex: Throwable) {
        // When prev's cause is thrown again, a fresh wrapper replaces prev instead of being added
        // as suppressed.
        if (prev == null || prev.cause === ex) {
            return RuntimeException("Exception in undelivered element handler for $element", ex)
        }
        prev.addSuppressed(ex)
    }
    return prev
}

/** The send side: offers queue the element; there is no receive side here. */
abstract class SendChannelBase<E>(protected val onUndeliveredElement: ((E) -> Unit)?) {
    // The queued senders, oldest first.
    protected val queue = ArrayDeque<ElementWrapper>()
    /**
     * Read under the queue lock.
     */
    protected var closed: Closed<E>? = null

    /** The Closed token once closed, else OFFER_FAILED: no receiver is ever waiting to take [element]. */
    protected open fun offerInternal(element: E): Any = synchronized(queue) { closed ?: OFFER_FAILED }

    /** Queues [element] after the other senders. Returns null once queued, or the Closed token. */
    protected fun sendBuffered(element: E): Any? = synchronized(queue) {
        // After close nothing is queued; the sender gets the Closed token.
        closed?.let { return it }
        // Appended last, so the queue keeps send order.
        queue.addLast(ElementWrapper(element))
        null
    }

    /** Tells the senders left at cancel: one SendElement, or an ArrayList of them from the last queued. */
    protected abstract fun dispatchUndelivered(element: Any?, undeliveredException: Closed<*>)

    /** A queued element with no sender waiting on it (SendBuffered). */
    class ElementWrapper(@JvmField val element: Any?) : SendElement() {
        // A buffered element has no waiting sender to notify.
        override fun undeliver(c: Closed<*>) {}
    }
}

/** The channel base; the four flags describe a subclass's buffer. */
abstract class AbstractSendChannel<E>(onUndeliveredElement: ((E) -> Unit)?) : SendChannelBase<E>(onUndeliveredElement) {
    protected abstract fun isConflating(): Boolean
    protected abstract fun isFullBufferSupported(): Boolean
    protected abstract fun isUnlimited(): Boolean
    protected abstract fun isReceiveSupported(): Boolean
}
