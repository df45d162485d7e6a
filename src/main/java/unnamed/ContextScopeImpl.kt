package unnamed

/**
 * Holds the given context. isActive is always false for this scope.
 */
public class ContextScopeImpl(override public val coroutineContext: ScopeContext) : ScopeState {

    override val isActive: Boolean
        get() = false

    override fun toString(): String = super.toString()
}
