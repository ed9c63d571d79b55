package com.bravarex.chat.account

import androidx.lifecycle.MutableLiveData
import com.bravarex.chat.core.data.po.LocalAccount
import com.seltavex.architecture.ext.bytes2Hex
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import walletapi.Walletapi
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

    /** The accounts saved on this device. */
    val localAccounts by lazy { MutableLiveData<List<LocalAccount>>() }

    /** A code that checked out: (account, type, address hash), as importAccount takes them. */
    val verifyResult by lazy { MutableLiveData<Triple<String, Int, String>>() }

    /** The chosen account is logged in again. */
    val importSuccess by lazy { MutableLiveData<Unit>() }

    fun loadLocalAccounts() {
        launch { localAccounts.value = manager.getAccountList() }
    }

    /**
     * Recovers the mnemonic of the local account (from its phone, email or the typed mnemonic,
     * type 1, 2 or 3) and logs in with its keys. Only success posts; a failure goes to the global
     * error handler.
     */
    fun importAccount(account: String, type: Int, hash: String) {
        request<String> {
            onRequest {
                manager.login(type, account, hash)
            }
            onSuccess { mnemonic ->
                launch {
                    loading(true)
                    try {
                        val wallet = withContext(Dispatchers.Default) { Walletapi.newWalletFromMnemonic_v2("BTY", mnemonic) }
                        delegate.loginSuspendCache(
                            "", bytes2Hex(wallet.newKeyPub(0)), bytes2Hex(wallet.newKeyPriv(0)), mnemonic, ""
                        )
                        importSuccess.value = Unit
                    } catch (e: Exception) {
                        GlobalErrorHandler.handler?.invoke(e)
                    } finally {
                        dismiss()
                    }
                }
            }
        }
    }

    /** Checks the code sent to the phone; a right code goes on to importAccount. */
    fun verifyPhoneCode(phone: String, code: String, address: String, addressHash: String) =
        verifyCode(1, phone, code, addressHash)

    /** Checks the code sent to the email; a right code goes on to importAccount. */
    fun verifyEmailCode(email: String, code: String, address: String, addressHash: String) =
        verifyCode(2, email, code, addressHash)

    private fun verifyCode(type: Int, account: String, code: String, addressHash: String) {
        request<Any?> {
            onRequest {
                if (type == 1) repository.source.fetchBackupByPhone(account, code) else repository.source.fetchBackupByEmail(account, code)
            }
            onSuccess { verifyResult.value = Triple(account, type, addressHash) }
        }
    }

    // Failures are passed to the global error handler; returns whether the request succeeded.
    suspend fun sendCodeSuspend(address: String, type: Int, model: TransferMode): Boolean {
        // type 1 imports the wallet, and every other value goes to sendWithCipher. A thrown
        // exception is turned into Result.Error so it is handled the same way as a failed result.
        val result = try {
            if (type == 1) {
                repository.source.sendPhoneCodeV2(address, model)
            } else {
                repository.source.sendEmailCodeV2(address, model)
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
