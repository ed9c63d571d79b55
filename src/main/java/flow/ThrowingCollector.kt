/*
 * Collector that throws the given exception on every emitted value.
 */
package flow

class ThrowingCollector(private val exception: Throwable) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        throw exception
    }
}
