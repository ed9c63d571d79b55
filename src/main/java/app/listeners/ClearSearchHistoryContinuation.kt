package app.listeners

import com.bravarex.chat.search.SearchLocalViewModel

/**
 * Removes every history entry, not one keyword. It runs on the caller's dispatcher.
 */
suspend fun SearchLocalViewModel.clearSearchHistory() {
    getLocalDatabase().deleteAllHistory()
}
