/*
 * Holds the search keyword and the matching file messages as LiveData that SearchFileActivity
 * observes, each created on first access.
 */
package com.bravarex.chat.media

import androidx.lifecycle.MutableLiveData
import com.bravarex.chat.core.data.model.ChatMessage
import com.seltavex.architecture.mvvm.LoadingViewModel

class SearchFileViewModel : LoadingViewModel() {
    val keywordLiveData by lazy { MutableLiveData<String>() }
    val searchResultsLiveData by lazy { MutableLiveData<List<ChatMessage>>() }
}
