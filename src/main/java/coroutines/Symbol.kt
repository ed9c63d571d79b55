/*
 * Named marker object whose toString wraps the name in angle brackets, e.g. <NO_THREAD_ELEMENTS>.
 */
package coroutines

internal class Symbol(val name: String) {

    override fun toString(): String = "<$name>"

}
