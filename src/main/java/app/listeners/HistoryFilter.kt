/*
 * Passes a string on to the downstream collector only when it still equals the view model's
 * current keyword.
 */
package app.listeners

import com.bravarex.chat.search.SearchLocalViewModel
import kotlinx.coroutines.flow.FlowCollector

internal class HistoryFilter(private val downstream: FlowCollector<Any?>, private val viewModel: SearchLocalViewModel) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?): Unit {
        val s = value as String
        if (s == viewModel.keywordLiveData.value) {
            downstream.emit(value)
        }
    }
}
