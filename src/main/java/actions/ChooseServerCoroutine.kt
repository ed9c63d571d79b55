package actions

import app.viewmodel.actions.DeleteHistoryCoroutine
import com.bravarex.chat.vm.ChooseServerViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The confirmed delete of a server in the history: removes row [id] in the view model's scope.
 */
class ChooseServerCoroutine(
    private val model: ChooseServerViewModel,
    private val id: Int,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        DeleteHistoryCoroutine(model, id)()
    }
}
