/*
 * Wraps an upstream flow so that each value runs the transform, with the value as receiver, before
 * being passed downstream.
 */
package flow

class TransformFlow<T>(
    private val upstream: Flow<T>,
    private val transform: suspend T.() -> Unit
) : Flow<T> {

    override suspend fun collect(collector: FlowCollector<T>) {
        upstream.collect(TransformCollector(collector, transform))
    }

    class TransformCollector<T>(
        private val downstream: FlowCollector<T>,
        private val transform: suspend T.() -> Unit
    ) : FlowCollector<T> {

        override suspend fun emit(value: T) {
            // The transform finishes first, so an exception here skips the downstream emit.
            value.transform()
            downstream.emit(value)
        }
    }
}
