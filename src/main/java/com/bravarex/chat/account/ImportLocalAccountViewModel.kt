package com.bravarex.chat.account

import androidx.lifecycle.MutableLiveData
import com.seltavex.architecture.data.Result
import com.seltavex.architecture.ext.handleException
import com.seltavex.architecture.mvvm.GlobalErrorHandler
import com.seltavex.architecture.mvvm.LoadingViewModel
import com.seltavex.architecture.mvvm.request
import app.contract2.ForwardingDataSource
import login.LoginRepository
import chat.session.LoginController
import transfer.TransferMode

class ImportLocalAccountViewModel(
    private val manager: LoginRepository,
    private val repository: ForwardingDataSource,
    private val delegate: LoginController
) : LoadingViewModel() {

    /**
     * NONE adds no locking, so the first access to each of these fields has to come from a single
     * thread.
     */
    val stateLiveData: MutableLiveData<WaltStatus?> by lazy(LazyThreadSafetyMode.NONE) {
        MutableLiveData<WaltStatus?>()
    }

    val resultLiveData: MutableLiveData<WiseLocalAccount?> by lazy(LazyThreadSafetyMode.NONE) {
        MutableLiveData<WiseLocalAccount?>()
    }

    val messageLiveData: MutableLiveData<Message?> by lazy(LazyThreadSafetyMode.NONE) {
        MutableLiveData<Message?>()
    }

    /**
     * Only success posts to stateLiveData. On failure this block posts nothing.
     */
    fun importAccount(account: String, type: Int, hash: String) {
        request {
            onRequest {
                manager.login(type, account, hash)
            }
            onSuccess {
                stateLiveData.value = WaltStatus.Success(it)
            }
        }
    }

    // Failures are passed to the global error handler; returns whether the request succeeded.
    suspend fun sendCodeSuspend(address: String, type: Int, model: TransferMode): Boolean {
        // type 1 imports the wallet, and every other value goes to sendWithCipher. A thrown
        // exception is turned into Result.Error so it is handled the same way as a failed result.
        val result = try {
            if (type == 1) {
                repository.source.importWallet(address, model)
            } else {
                repository.source.sendWithCipher(address, model)
            }
        } catch (e: Exception) {
            Result.Error(e.handleException())
        }
        if (!result.isSucceed()) {
            // If no handler is installed, the error is dropped, but false is still returned.
            GlobalErrorHandler.handler?.invoke(result.error())
            return false
        }
        return true
    }
}
