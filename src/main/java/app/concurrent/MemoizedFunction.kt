/*
 * Declares a memoized function type that is invoked with one argument and returns a result.
 */
package app.concurrent

interface MemoizedFunction<P : Any, R : Any> : (P) -> R
