/*
 * Sets the current keyword first, then publishes a result wrapper. An empty keyword skips the
 * repository and gives a null list, while other keywords are searched on the IO dispatcher.
 */
package app.listeners

import com.bravarex.chat.core.data.bean.SearchResult
import com.bravarex.chat.search.SearchLocalViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun SearchLocalViewModel.searchKeywordsScoped(keywords: String, scope: Int) {
    keywordLiveData.value = keywords
    val wrapper = if (keywords.isEmpty()) {
        SearchResult.Wrapper(keywords, null)
    } else {
        val result = withContext(Dispatchers.IO) {
            repository.searchDataScoped(keywords, scope)
        }
        result
    }
    secondaryLiveData.setValue(wrapper)
}
