/*
 * Forwards each value to the wrapped collector and, if that collector throws, records the
 * exception in the shared reference before rethrowing it.
 */
package flow

import kotlin.jvm.internal.Ref

class CatchCollector(
    private val upstream: FlowCollector<Any?>,
    private val errorRef: Ref.ObjectRef<Throwable?>
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        try {
            upstream.emit(value)
        } catch (e: Throwable) {
            errorRef.element = e
            throw e
        }
    }
}
