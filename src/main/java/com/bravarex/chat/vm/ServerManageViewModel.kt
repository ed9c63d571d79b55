/*
 * Loads server groups for server management and publishes them through LiveData. The view model
 * keeps the contract repository, server list repository, database and confirm-callback hub as
 * public properties, and it forwards LoginController calls to the delegate.
 */
package com.bravarex.chat.vm

import androidx.lifecycle.MutableLiveData
import com.bravarex.chat.biz.db.AppDatabase
import com.bravarex.chat.core.data.bean.ServerGroupInfo
import com.bravarex.chat.core.data.bean.ServerNode
import com.seltavex.architecture.data.Result
import com.seltavex.architecture.mvvm.LoadingViewModel
import com.seltavex.architecture.mvvm.request
import app.contract2.ContractRepository
import app.business.ServerListRepository
import app.net.connection.ConfirmCallbackHub
import chat.session.LoginController

class ServerManageViewModel(
    val repository: ContractRepository,
    val discover: ServerListRepository,
    val database: AppDatabase,
    val connection: ConfirmCallbackHub,
    delegate: LoginController
) : LoadingViewModel(), LoginController by delegate {

    val groupListLiveData by lazy { MutableLiveData<List<ServerGroupInfo>>() }
    val loadingLiveData by lazy { MutableLiveData<String>() }
    val errorLiveData by lazy { MutableLiveData<String>() }
    val resultLiveData by lazy { MutableLiveData<String>() }
    /**
     * Created eagerly, unlike the lazy streams above, so it exists as soon as the view model does.
     */
    val serverNodesLiveData = MutableLiveData<List<ServerNode.Node>>()

    /**
     * Loads the server groups from the repository into [groupListLiveData].
     */
    fun getServerGroupList() {
        // The groups reach the UI only through groupListLiveData, and the Unit success result only
        // tells request that the load finished.
        request<Unit> {
            onRequest {
                val result = repository.getServerGroup()
                // Assigning value (setValue) rather than calling postValue means this block must
                // run on the main thread.
                groupListLiveData.value = result
                Result.Success(Unit)
            }
        }
    }
}
