/*
 * Saves each emitted string as a search history entry in the local database, stamped with the
 * current time.
 */
package app.listeners

import com.bravarex.chat.core.data.model.SearchHistory
import com.bravarex.chat.search.SearchLocalViewModel
import kotlinx.coroutines.flow.FlowCollector

internal class HistorySaver(private val model: SearchLocalViewModel) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val save = value as String
        model.getLocalDatabase().insertHistory(SearchHistory(save, System.currentTimeMillis()))
    }
}
