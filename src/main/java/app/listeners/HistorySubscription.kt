package app.listeners

import com.bravarex.chat.core.data.model.SearchHistory
import com.bravarex.chat.search.SearchLocalViewModel
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.receiveAsFlow

// Stores a keyword in the search history once it has stayed the current keyword for 1.5 seconds.
internal suspend fun SearchLocalViewModel.subscribeHistoryEvent() {
    // Debounce alone emits the last value sent; the filter also drops it if keywordLiveData has
    // changed since.
    keywordChannel.receiveAsFlow().debounce(1_500).filter { it == keywordLiveData.value }.collect {
        getLocalDatabase().insertHistory(SearchHistory(it, System.currentTimeMillis()))
    }
}
