/*
 * Deletes search history matching a keyword, ignoring null or empty keys.
 */
package app.listeners

import com.bravarex.chat.search.SearchLocalViewModel

suspend fun SearchLocalViewModel.deleteSearchHistory(key: String?) {
    if (!key.isNullOrEmpty()) {
        getLocalDatabase().deleteHistoryByKeywords(key)
    }
}
