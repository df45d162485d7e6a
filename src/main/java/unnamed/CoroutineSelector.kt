/*
 * Abstract hook that decides whether a value matches and which continuations it yields.
 */
package unnamed

import kotlin.coroutines.Continuation

abstract class CoroutineSelector<F> {
    abstract fun matches(f: F): Boolean

    abstract fun getContinuations(f: F): Array<Continuation<Unit>>?
}
