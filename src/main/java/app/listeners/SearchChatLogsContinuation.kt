/*
 * Searches one chat target's messages for a keyword and publishes the result through the view
 * model's LiveData.
 */
package app.listeners

import com.bravarex.chat.core.data.bean.ChatTarget
import com.bravarex.chat.core.data.bean.SearchResult
import com.bravarex.chat.search.SearchLocalViewModel
import app.transaction.ChatHistoryApi
import com.seltavex.architecture.di.getRootScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun SearchLocalViewModel.searchChatLogs(keywords: String, target: ChatTarget) {
    keywordLiveData.value = keywords
    // An empty keyword clears the result and skips the query, though keywordLiveData still records
    // it.
    if (keywords.isEmpty()) {
        tertiaryLiveData.value = null
        return
    }

    // The query runs on Dispatchers.IO and null entries are dropped. The LiveData is set after
    // withContext returns, back on the caller's context.
    tertiaryLiveData.value = withContext(Dispatchers.IO) {
        SearchResult(2, keywords, target.targetId, null, null, null,
            getRootScope().get<ChatHistoryApi>().listMessagesByTarget(keywords, target).filterNotNull())
    }

}
