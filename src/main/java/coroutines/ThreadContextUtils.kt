package coroutines

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement

internal object ThreadContextUtils {
    val noThreadElements = Symbol("NO_THREAD_ELEMENTS")
    val countFolder = ThreadContextCountFolder
    val elementFinder = ThreadContextElementFinder
    val stateCollector = ThreadContextCollector

    object ThreadContextCountFolder : Function2<Any, CoroutineContext.Element, Any> {
        /**
         * Folds the context into 0 when it has no [ThreadContextElement], into the element itself
         * when it has exactly one, and into the number of elements when it has more.
         */
        override fun invoke(countOrElement: Any, element: CoroutineContext.Element): Any {
            if (element is ThreadContextElement<*>) {
                // A non-Int accumulator is the single element found so far, so it counts as 1.
                val count = countOrElement as? Int ?: 1
                // Sequence for three elements: 0 becomes the first element, then 2, then 3.
                return if (count == 0) element else count + 1
            }
            return countOrElement
        }
    }

    object ThreadContextElementFinder :
        Function2<ThreadContextElement<*>?, CoroutineContext.Element, ThreadContextElement<*>?> {
        /**
         * Find the first [ThreadContextElement] type element in the CoroutineContext, return null if none found.
         * @param found the found [ThreadContextElement] Type element returned from the last lambda function call
         * @param element the [CoroutineContext.Element] to found
         */
        override fun invoke(
            found: ThreadContextElement<*>?,
            element: CoroutineContext.Element
        ): ThreadContextElement<*>? {
            // Keeps the first match in fold order and ignores any later ThreadContextElement.
            return if (found == null) element as? ThreadContextElement<*> else found
        }
    }

    object ThreadContextCollector : Function2<ThreadContextStack, CoroutineContext.Element, ThreadContextStack> {
        override fun invoke(stack: ThreadContextStack, element: CoroutineContext.Element): ThreadContextStack {
            if (element is ThreadContextElement<*>) {
                val value = element.updateThreadContext(stack.context)
                // values and elements share one index that advances only after both are written.
                // The stack must be sized with the count from countFolder or this overruns.
                stack.values[stack.index] = value
                stack.elements[stack.index++] = element as ThreadContextElement<Any?>
            }
            return stack
        }
    }

    /**
     * restore thread context
     */
    fun restoreThreadContext(context: CoroutineContext, oldState: Any?) {
        // Identity check against the sentinel; nothing was updated, so nothing is restored.
        if (oldState === noThreadElements) return
        if (oldState is ThreadContextStack) {
            oldState.apply {
                // Restores in reverse of update order so nested elements unwind last-in,
                // first-out.
                for (i in elements.indices.reversed()) {
                    elements[i]!!.restoreThreadContext(context, values[i])
                }
            }
        } else {
            (context.fold(null, elementFinder) as ThreadContextElement<Any?>)
                .restoreThreadContext(context, oldState)
        }
    }

    fun computeThreadContextState(context: CoroutineContext): Any =
        context.fold(0, countFolder)

    /**
     * [oldState] can be one of following,
     *
     * 1. `null`, which forces calls to [computeThreadContextState] to retrieve the [oldState].
     *
     * 2. 0: [CoroutineContext] without any [ThreadContextElement] elements, giving [noThreadElements]
     *
     * 3. Int: the number of [ThreadContextElement] elements, collected into a [ThreadContextStack]
     *
     * 4. a single [ThreadContextElement], which is updated directly.
     */
    fun updateThreadContext(context: CoroutineContext, oldState: Any?): Any? {
        var state = oldState
        if (state == null) {
            state = computeThreadContextState(context)
        }
        // The three outcomes: zero elements gives the sentinel, a count gives a filled stack, and
        // a single element is updated directly.
        return if (state == 0) { // no element count
            noThreadElements
        } else if (state is Int) { // state stands for number of elements
            // The count sizes the stack so ThreadContextCollector fills it exactly.
            context.fold(ThreadContextStack(context, state), stateCollector)
        } else {
            (state as ThreadContextElement<*>).updateThreadContext(context)
        }
    }
}
