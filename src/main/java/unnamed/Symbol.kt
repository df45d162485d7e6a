package unnamed

/**
 * A unique marker object compared by identity (kotlinx.coroutines.internal.Symbol, which is
 * internal to kotlinx).
 */
class Symbol(@JvmField val symbol: String) {
    override fun toString(): String = "<$symbol>"
}
