package com.bravarex.chat.account

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.business.ServerListRepository
import chat.session.LoginController
import com.bravarex.chat.biz.bean.ModuleState
import com.seltavex.architecture.mvvm.LoadingViewModel
import kotlinx.coroutines.launch

class BusinessViewModel(
    val repository: ServerListRepository,
    private val loginController: LoginController? = null
) : LoadingViewModel() {

    val serverListRepository: ServerListRepository get() = repository

    /**
     * This is a Lazy; the MutableLiveData is created on the first read of .value.
     */
    val liveData = lazy {
        MutableLiveData<Any?>()
    }

    /** Module states of the last successful fetch. */
    val listLiveData by lazy { MutableLiveData<List<Any>>() }

    @Suppress("UNCHECKED_CAST")
    val businessInfo: LiveData<List<ModuleState>> get() = listLiveData as LiveData<List<ModuleState>>

    /** Fetches the module states; a failed fetch keeps the last list. */
    fun loadBusinessInfo() {
        launch {
            val result = repository.fetchModules()
            if (result.isSucceed()) listLiveData.value = result.data()
        }
    }

    /** Ends the session of the current user. */
    fun logout() {
        loginController?.performLogout()
    }
}
