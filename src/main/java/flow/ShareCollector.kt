/*
 * Collector whose subscription hook wraps the caller's coroutine context in a ContextCollector and
 * releases its intercepted continuation in a finally block on exit.
 */
package flow

import flowimpl.ContextCollector
import kotlin.coroutines.coroutineContext

class ShareCollector<T> constructor() : FlowCollector<T> {

    suspend fun onSubscription() {
        val collector = ContextCollector<T>(null, coroutineContext)
        try {
            throw NullPointerException()
        } finally {
            collector.releaseIntercepted()
        }
    }

    override suspend fun emit(value: T) {
        throw NullPointerException()
    }
}
