/*
 * Reads the available processor count once, when the object is first accessed.
 */
package coroutines

internal object ProcessorCount {
    val processors: Int = Runtime.getRuntime().availableProcessors()
}
