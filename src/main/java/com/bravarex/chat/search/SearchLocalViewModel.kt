/*
 * Holds the state of a local search screen. search() stores the keyword, pushes it into a bounded
 * channel, queries the repository at scope 3 and posts the wrapper to resultLiveData.
 * getSearchResult later filters that posted list by scope. Each new call cancels the previous
 * search coroutine, so an older query still suspended cannot overwrite a newer result.
 */
package com.bravarex.chat.search

import androidx.lifecycle.MutableLiveData
import app.contact.ContactManager
import app.contract2.GroupRepository
import app.contract2.SearchRepository
import app.dao.SearchHistoryDao
import app.listeners.subscribeHistoryEvent
import app.storage.DatabaseHolder
import com.bravarex.chat.core.data.bean.SearchResult
import com.bravarex.chat.core.data.po.GroupInfo
import com.seltavex.architecture.mvvm.LoadingViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch

class SearchLocalViewModel(
        val repository: SearchRepository,
        val groupRepo: GroupRepository,
        val contactManager: ContactManager
) : LoadingViewModel() {

    val keywordLiveData: MutableLiveData<String> by lazy {
        MutableLiveData<String>()
    }

    /**
     * Both this property and getKeywords() return the same keywordLiveData instance.
     */
    val keywords: MutableLiveData<String> get() = keywordLiveData

    @JvmName("keywordsData")
    fun getKeywords(): MutableLiveData<String> = keywordLiveData

    val resultLiveData : MutableLiveData<SearchResult.Wrapper> by lazy {
        MutableLiveData<SearchResult.Wrapper>()
    }

    val secondaryLiveData : MutableLiveData<SearchResult.Wrapper> by lazy {
        MutableLiveData<SearchResult.Wrapper>()
    }

    val tertiaryLiveData : MutableLiveData<SearchResult?> by lazy {
        MutableLiveData<SearchResult?>()
    }

    /**
     * With capacity 10, send suspends once ten keywords are buffered and unread, which holds back
     * that search until a reader drains one.
     */
    val keywordChannel = Channel<String>(10)

    private var searchJob: Job? = null

    init {
        launch {
            subscribeHistoryEvent()
        }
    }

    /**
     * Returns null when the group is missing from the local table or has no server address.
     * Otherwise it asks the repository with that address and returns its data, or null.
     */
    suspend fun getGroupInfo(oid: Long): GroupInfo? {
        val local = DatabaseHolder.instance.getDatabase().groupDao().getGroup(oid)
        if (local != null) {
            val resource = groupRepo.getGroupInfo(local.server?.address ?: return null, oid, 0)
            return resource.dataOrNull()
        }

        return null
    }

    fun search(keywords: String) = launch {
        keywordLiveData.value = keywords

        // An empty keyword posts a wrapper with a null list, without querying or sending to the
        // channel.
        if (keywords.isEmpty()) {
            resultLiveData.value = SearchResult.Wrapper(keywords, null)
            return@launch
        }

        keywordChannel.send(keywords)

        // scope 3 searches every category
        val dataSet = repository.searchDataScoped(keywords, 3)
        resultLiveData.value = dataSet
    }.also {
        searchJob?.cancel()
        searchJob = it
    }

    /**
     * Scope 3 returns every category. Empty until a search has produced a result list.
     */
    fun getSearchResult(scope: Int): List<SearchResult> {
        // For example, scope 1 keeps only items whose searchScope is 1, while scope 3 keeps all of
        // them.
        val scopedList = resultLiveData.value?.list?.filter {
            scope == it.searchScope || scope == 3
        }

        return scopedList.orEmpty()
    }

    fun getLocalDatabase(): SearchHistoryDao {
        return DatabaseHolder.instance.getDatabase().searchHistoryDao()
    }
}
