/*
 * Function type with eight type parameters and result type R.
 */
package unnamed

public interface ParameterizedFunction8<P1, P2, P3, P4, P5, P6, P7, P8, R> : Function<R>
