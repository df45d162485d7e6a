/*
 * Wraps a given coroutine context as a ScopeState that always reports inactive.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

public class ContextScopeImpl(override public val coroutineContext: CoroutineContext) : ScopeState {

    override val isActive: Boolean
        get() = false

    override fun toString(): String = super.toString()
}
