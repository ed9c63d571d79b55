package com.bravarex.chat.contact

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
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
                .friendDao().query(if (it == null) null else QueryKeyMapper.map(it), 1)
    }

    val friendsSecondary = keyword.switchMap {
        DatabaseHolder.instance.database()
                .friendDao().query(if (it == null) null else QueryKeyMapper.map(it), 2)
    }

}
