/*
 * Flow type that stores a suspend block with a collector receiver.
 */
package flow

class SafeFlow<T>(
    private val block: suspend FlowCollector<T>.() -> Unit
) : AbstractFlow<T>() {
}
