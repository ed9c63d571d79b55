/*
 * ViewModel for the explore screen that exposes LiveData for explore results and UI state. It
 * hands category loading to ExploreCategoryLoader, running it in viewModelScope.
 */
package com.bravarex.chat.biz.data.repo

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.business.ExploreCategoryLoader
import kotlinx.coroutines.launch
import app.business.ExploreUiState
import app.business.ServerListRepository
import com.bravarex.chat.biz.bean.ExploreBean
import com.google.gson.Gson
import com.seltavex.architecture.data.Result
import com.seltavex.architecture.di.getRootScope

class ExploreViewModel(val businessRepository: ServerListRepository) : ViewModel() {
    /**
     * Gson is resolved lazily from the root DI scope.
     */
    val gsonLazy: Lazy<Gson> = getRootScope().inject()
    val exploreList = MutableLiveData<Result<List<ExploreBean>>>()

    val exploreState = MutableLiveData<ExploreUiState>()
    /**
     * Read-only view of exploreState for observers.
     */
    val exploreStateLiveData: LiveData<ExploreUiState> = exploreState

    /** Loads the apps of explore category [id] into [exploreList]. */
    fun getExploreCategory(id: Int) {
        // The coroutine is cancelled when the ViewModel is cleared; the loader receives this
        // ViewModel itself.
        viewModelScope.launch { ExploreCategoryLoader.load(this@ExploreViewModel, id) }
    }
}
