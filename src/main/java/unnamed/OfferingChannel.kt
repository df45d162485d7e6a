package unnamed

open class OfferingChannel<E>(onUndeliveredElement: ((E) -> Unit)?) : AbstractSendChannel<E>(onUndeliveredElement) {
    protected final override fun isConflating(): Boolean = false
    protected final override fun isFullBufferSupported(): Boolean = true
    protected final override fun isUnlimited(): Boolean = false
    protected final override fun isReceiveSupported(): Boolean = true

    /**
     * Loops until the base offer succeeds or a closed result is found; an OFFER_FAILED offer is
     * buffered through sendBuffered, so only OFFER_SUCCESS or a Closed token ever leaves the loop.
     */
    protected override fun offerInternal(element: E): Any {
        while(true) {
            val result = super.offerInternal(element)

            if(result === OFFER_SUCCESS) {
                return OFFER_SUCCESS
            }

            // Any result other than OFFER_SUCCESS or OFFER_FAILED must be a Closed token; anything else is
            // treated as a broken state and throws.
            if(result !== OFFER_FAILED) {
                return if(result is Closed<*>) {
                    result
                } else {
                    throw IllegalStateException("Invalid offerInternal result $result")
                }
            }

            // offer failed: buffer the element through sendBuffered
            val sendResult = this.sendBuffered(element)

            // A null from sendBuffered means the element was buffered, reported as OFFER_SUCCESS.
            if(sendResult == null) {
                return OFFER_SUCCESS
            }

            if(sendResult is Closed<*>) {
                return sendResult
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
