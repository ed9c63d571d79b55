package app.listeners

import com.bravarex.chat.search.SearchLocalViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Removes every history entry, not one keyword. It runs on the caller's dispatcher.
 */
suspend fun SearchLocalViewModel.clearSearchHistory() {
    getLocalDatabase().deleteAllHistory()
}

/**
 * The class form of [clearSearchHistory] that the history fragment's clear button launches on
 * the view model's scope. [completion] is the continuation slot of the compiled form; the
 * callers pass null and nothing reads it.
 */
class ClearSearchHistoryContinuation(
    private val model: SearchLocalViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        model.clearSearchHistory()
    }
}
