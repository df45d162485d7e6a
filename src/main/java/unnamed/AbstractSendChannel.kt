package unnamed

import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.channels.ClosedReceiveChannelException
import kotlinx.coroutines.channels.ClosedSendChannelException
import kotlinx.coroutines.suspendCancellableCoroutine
import java.util.concurrent.CancellationException

// The channel bases of kotlinx.coroutines 1.6 (AbstractSendChannel / AbstractChannel), internal there
// and gone since 1.7, kept to what OfferingChannel calls, with one lock instead of a lock-free list.

/** offerInternal's result when the element was taken, by a receiver or into the queue (OFFER_SUCCESS). */
@JvmField
val CLOSED = Symbol("OFFER_SUCCESS")

/** offerInternal's result when no receiver was waiting and nothing was queued (OFFER_FAILED). */
@JvmField
val FAILED = Symbol("OFFER_FAILED")

/** The token of a closed channel; [closeCause] is null after a plain close. */
class Closed<in E>(@JvmField val closeCause: Throwable?) {
    val sendException: Throwable get() = closeCause ?: ClosedSendChannelException("Channel was closed")
    val receiveException: Throwable get() = closeCause ?: ClosedReceiveChannelException("Channel was closed")
}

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
        this(element as E)
    } catch (ex: Throwable) {
        if (prev == null || prev.cause === ex) {
            return RuntimeException("Exception in undelivered element handler for $element", ex)
        }
        prev.addSuppressed(ex)
    }
    return prev
}

/** The send side: offers hand the element to a waiting receiver or queue it. */
abstract class SendChannelBase<E>(protected val onUndeliveredElement: ((E) -> Unit)?) {
    // From the head: waiting receivers, or queued senders, never both at once.
    protected val queue = ArrayDeque<Any>()
    protected var closed: Closed<E>? = null

    /** Hands [element] to the first waiting receiver: CLOSED when taken, FAILED with none waiting. */
    @OptIn(InternalCoroutinesApi::class)
    @Suppress("UNCHECKED_CAST")
    protected open fun offerInternal(element: E): Any {
        while (true) {
            val receiver = synchronized(queue) {
                closed?.let { return it }
                val head = queue.firstOrNull() as? CancellableContinuation<E> ?: return FAILED
                queue.removeFirst()
                head
            }
            // A receiver cancelled meanwhile does not take it: the next one is tried.
            val token = receiver.tryResume(element) ?: continue
            receiver.completeResume(token)
            return CLOSED
        }
    }

    /**
     * Queues [element] after the other senders. Returns null once queued, the receiver that came
     * first (the offer is then retried), or the Closed token.
     */
    protected fun pollBlockedSender(element: E): Any? = synchronized(queue) {
        closed?.let { return it }
        val head = queue.firstOrNull()
        if (head is CancellableContinuation<*>) return head
        queue.addLast(ElementWrapper(element))
        null
    }

    /** Tells the senders left at cancel: one SendElement, or an ArrayList of them from the last queued. */
    protected abstract fun dispatchUndelivered(element: Any?, undeliveredException: Closed<*>)

    /** Sends without suspending: true once taken, false when there was no room; throws once closed. */
    fun offer(element: E): Boolean {
        val result = offerInternal(element)
        if (result is Closed<*>) throw result.sendException
        return result === CLOSED
    }

    /** Closes for sending; receivers still get the queued elements, waiting receivers fail. */
    fun close(cause: Throwable? = null): Boolean {
        val token = Closed<E>(cause)
        val receivers = synchronized(queue) {
            if (closed != null) return false
            closed = token
            if (queue.firstOrNull() is CancellableContinuation<*>) queue.toList().also { queue.clear() } else emptyList()
        }
        @Suppress("UNCHECKED_CAST")
        for (receiver in receivers) (receiver as CancellableContinuation<E>).resumeWith(Result.failure(token.receiveException))
        return true
    }

    /** Closes the channel and drops the queued elements, passing them to [dispatchUndelivered]. */
    fun cancel(cause: CancellationException? = null) {
        close(cause ?: CancellationException("Channel was cancelled"))
        val senders = synchronized(queue) { queue.reversed().also { queue.clear() } }
        dispatchUndelivered(if (senders.size > 1) ArrayList(senders) else senders.firstOrNull(), closed!!)
    }

    /** A queued element with no sender waiting on it (SendBuffered). */
    class ElementWrapper(@JvmField val element: Any?) : SendElement() {
        override fun undeliver(c: Closed<*>) {}
    }
}

/** The channel: the send side plus receive. The four flags describe a subclass's buffer. */
abstract class AbstractSendChannel<E>(onUndeliveredElement: ((E) -> Unit)?) : SendChannelBase<E>(onUndeliveredElement) {
    protected abstract fun isConflating(): Boolean
    protected abstract fun isFullBufferSupported(): Boolean
    protected abstract fun isUnlimited(): Boolean
    protected abstract fun isReceiveSupported(): Boolean

    /** Takes the first queued element, or waits for the next offer; throws once closed and empty. */
    @Suppress("UNCHECKED_CAST")
    suspend fun receive(): E = suspendCancellableCoroutine { cont ->
        val taken = synchronized(queue) {
            val head = queue.firstOrNull()
            when {
                head is ElementWrapper -> { queue.removeFirst(); Result.success(head.element as E) }
                closed != null -> Result.failure(closed!!.receiveException)
                else -> {
                    queue.addLast(cont)
                    cont.invokeOnCancellation { synchronized(queue) { queue.remove(cont) } }
                    null
                }
            }
        }
        if (taken != null) cont.resumeWith(taken)
    }
}
