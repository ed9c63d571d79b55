package com.bravarex.chat.contact

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import com.bravarex.chat.core.data.po.FriendUser
import com.seltavex.architecture.data.Result
import kotlinx.coroutines.launch
import app.chat.codec.QueryKeyMapper
import com.seltavex.architecture.mvvm.LoadingViewModel
import app.contract2.ContractRepository
import app.storage.DatabaseHolder

class ContactListViewModel(val repository: ContractRepository) : LoadingViewModel() {

    /**
     * Starts at null so both queries run unfiltered; NONE means first access must stay on one
     * thread.
     */
    val keyword by lazy(LazyThreadSafetyMode.NONE) { MutableLiveData<String?>().also { it.value = null } }

    /**
     * Each keyword change swaps in a new query; null means no filter, otherwise the keyword goes
     * through QueryKeyMapper.
     */
    val friendsPrimary = keyword.switchMap {
        DatabaseHolder.instance.database()
                .friendDao().searchUsersLive(if (it == null) null else QueryKeyMapper.map(it), 1)
    }

    val friendsSecondary = keyword.switchMap {
        DatabaseHolder.instance.database()
                .friendDao().searchUsersLive(if (it == null) null else QueryKeyMapper.map(it), 2)
    }

    /** The friends (not blocked) as last read by [loadFriendList]. */
    val friends by lazy { MutableLiveData<List<FriendUser>>() }

    /** Reads the friends from the database into [friends]. */
    fun loadFriendList() {
        viewModelScope.launch {
            friends.value = DatabaseHolder.instance.database().friendDao().getFriendList()
        }
    }

    /** Fetches the block list (flag 2) from the server; the users are stored with the flag. */
    suspend fun getBlockList(): Result<List<FriendUser>> = Result.Success(repository.getRelativeUser(2))

}
