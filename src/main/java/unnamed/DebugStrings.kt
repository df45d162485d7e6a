package unnamed

/** The class name and identity address used in debug strings (kotlinx's classSimpleName / hexAddress). */
object DebugStrings {
    fun nameOf(o: Any): String = o::class.java.simpleName

    /**
     * Uses the identity hash in hex, so an overridden hashCode does not change it.
     */
    fun addressOf(o: Any): String = Integer.toHexString(System.identityHashCode(o))
}
