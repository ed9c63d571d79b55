/*
 * Declares a lazy value type that is read by invoking it with no arguments.
 */
package app.concurrent

interface LazyValue<out T : Any> : () -> T
