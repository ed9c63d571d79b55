/*
 * Declares a value type that is read by invoking it with no arguments.
 */
package app.concurrent

interface ComputedValue<out T : Any> : () -> T
