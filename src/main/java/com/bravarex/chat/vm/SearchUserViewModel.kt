/*
 * Holds a search repository, a ForwardingDataSource and a result LiveData for the user-search
 * screen. Login behaviour is delegated to the supplied LoginController.
 */
package com.bravarex.chat.vm

import androidx.lifecycle.MutableLiveData
import app.contract2.ContractRepository
import app.contract2.ForwardingDataSource
import chat.session.LoginController
import com.seltavex.architecture.mvvm.LoadingViewModel

/**
 * 搜索用户VM
 */
class SearchUserViewModel(
    val searchRepository: ContractRepository,
    val backupRepository: ForwardingDataSource,
    private val loginDelegate: LoginController
) : LoadingViewModel(),
    LoginController by loginDelegate {

    val resultLiveData by lazy { MutableLiveData<Any>() }
}
