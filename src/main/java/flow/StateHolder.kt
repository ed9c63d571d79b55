/*
 * Flow and collector in one, exposing a current value and an equivalence test.
 */
package flow

interface StateHolder<T> : Flow<T>, FlowCollector<T> {

    val value: T

    fun areEquivalent(oldValue: T, newValue: T): Boolean
}
