/*
 * Coroutine exception handler used while forwarding: any uncaught failure in a coroutine carrying
 * it dismisses the forward view model, and the exception itself is neither logged nor rethrown.
 */
package app.ui.callbacks

import com.bravarex.chat.ui.ForwardSelectFragment
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class ForwardDismissExceptionHandler(
    key: CoroutineExceptionHandler.Key,
    private val model: ForwardSelectFragment.ForwardSelectViewModel
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        model.dismiss()
    }
}
