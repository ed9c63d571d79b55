/*
 * Publishes the keyword, then, if it isn't empty, stores the repository's search results for the
 * chat target.
 */
package chat.listeners

import com.bravarex.chat.core.data.bean.ChatTarget
import com.bravarex.chat.media.SearchFileViewModel

import app.contact.FileSearchRepository

suspend fun SearchFileViewModel.searchKeywordsCoroutine(value: String, chatTarget: ChatTarget) {
    keywordLiveData.value = value
    // An empty keyword leaves the previous results unchanged.
    if (value.isEmpty()) return
    searchResultsLiveData.value = FileSearchRepository.search(value, chatTarget)
}
