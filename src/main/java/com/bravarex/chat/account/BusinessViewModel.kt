package com.bravarex.chat.account

import androidx.lifecycle.MutableLiveData
import app.business.ServerListRepository
import com.seltavex.architecture.mvvm.LoadingViewModel

class BusinessViewModel(val repository: ServerListRepository) : LoadingViewModel() {


    /**
     * This is a Lazy; the MutableLiveData is created on the first read of .value.
     */
    val liveData = lazy {
        MutableLiveData<Any?>()
    }
}
