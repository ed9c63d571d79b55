/*
 * Declares a weakly memoized function type with a contravariant argument and a covariant result.
 */
package app.concurrent

interface WeakMemoizedFunction<in P : Any, out R : Any> : (P) -> R
