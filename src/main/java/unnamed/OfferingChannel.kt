package unnamed

open class OfferingChannel<E>(onUndeliveredElement: ((E) -> Unit)?) : AbstractSendChannel<E>(onUndeliveredElement) {
    protected final override fun isConflating(): Boolean = false
    protected final override fun isFullBufferSupported(): Boolean = true
    protected final override fun isUnlimited(): Boolean = false
    protected final override fun isReceiveSupported(): Boolean = true

    /**
     * Loops until the base offer succeeds or a closed result is found; a FAILED offer is retried
     * after pollBlockedSender, so only CLOSED or a Closed token ever leaves the loop.
     */
    protected override fun offerInternal(element: E): Any {
        while(true) {
            val receive = super.offerInternal(element)

            if(receive === CLOSED) {
                return CLOSED
            }

            // Any result other than CLOSED or FAILED must be a Closed token; anything else is
            // treated as a broken state and throws.
            if(receive !== FAILED) {
                return if(receive is Closed<*>) {
                    receive
                } else {
                    throw IllegalStateException("Invalid offerInternal result $receive")
                }
            }

            // offer failed: retry through pollBlockedSender
            val send = this.pollBlockedSender(element)

            // A null from pollBlockedSender is reported as CLOSED, the same as a closed channel.
            if(send == null) {
                return CLOSED
            }

            if(send is Closed<*>) {
                return send
            }
        }
    }

    protected override fun dispatchUndelivered(element: Any?, undeliveredException: Closed<*>) {
        var exception: Throwable? = null

        if(element != null) {
            if (element is ArrayList<*>) {
                // walk the list from the last entry to the first
                for (i in element.indices.reversed()) {
                    val sender = element.get(i) as SendElement
                    if (sender is SendChannelBase.ElementWrapper) {
                        exception = onUndeliveredElement?.callUndeliveredElement(sender.element, exception)
                    } else {
                        sender.undeliver(undeliveredException)
                    }
                }
            } else {
                val sender = element as SendElement

                if (sender is SendChannelBase.ElementWrapper) {
                    exception = onUndeliveredElement?.callUndeliveredElement(sender.element, exception)
                } else {
                    sender.undeliver(undeliveredException)
                }
            }
        }

        // The undelivered callback's exception is thrown only after every sender has been
        // processed, so one failing callback does not skip the rest.
        if(exception != null) {
            throw exception
        }
    }
}
