/*
 * Holds the state of a server chooser screen: lists of nodes and servers, status code, retry
 * count, status message, and events for selecting or cancelling. History saves and deletes run as
 * action objects launched in a coroutine and given this view model. Refresh goes through the
 * request helper with a ChooseServerRequestBlock. Login behaviour is delegated to the contract
 * repository.
 */
package com.bravarex.chat.vm

import app.viewmodel.actions.AddHistoryCoroutine
import app.viewmodel.actions.DeleteHistoryCoroutine
import kotlinx.coroutines.launch
import androidx.lifecycle.MutableLiveData
import app.business.ServerListRepository
import app.contract2.ContractRepository
import app.viewmodel.actions.ChooseServerRequestBlock
import chat.session.LoginController
import com.bravarex.chat.biz.db.AppDatabase
import com.bravarex.chat.core.data.bean.ServerNode
import com.seltavex.architecture.mvvm.LoadingViewModel
import com.seltavex.architecture.mvvm.request
import kotlinx.coroutines.Job

class ChooseServerViewModel(
        val repository: ServerListRepository,
        val contract: ContractRepository,
        val database: AppDatabase
) : LoadingViewModel(), LoginController by contract {

    var serverJob: Job? = null
    var nodeJob: Job? = null

    val nodeList = MutableLiveData<List<ServerNode.Node>>()
    val serverList = MutableLiveData<List<ServerNode.Node>>()
    val statusCode = MutableLiveData<Int>()
    val retryCount = MutableLiveData<Int>()
    val statusMessage = MutableLiveData<String>()

    val onSelected = MutableLiveData<Unit>()
    val onCancel = MutableLiveData<Unit>()

    /** Saves a server the user typed: id -1 adds it to the history of [type], another id edits that row. */
    fun saveHistory(id: Int, name: String, address: String, type: Int) {
        launch { AddHistoryCoroutine(this@ChooseServerViewModel, id, name, address, type)() }
    }

    /** Removes the history row [id]; [type] is the list it was shown in. */
    fun deleteHistory(id: Int, type: Int) {
        launch { DeleteHistoryCoroutine(this@ChooseServerViewModel, id)() }
    }

    companion object {
        /**
         * Takes the view model as an argument, so callers refresh without an instance method;
         * rejectWhenLoading defaults to true and is handed to the request block unchanged.
         */
        fun refresh(viewModel: ChooseServerViewModel, rejectWhenLoading: Boolean = true) {
            viewModel.request(
                block = ChooseServerRequestBlock(viewModel, rejectWhenLoading)
            )
        }
    }
}
