/*
 * Turns the entered mnemonic into a wallet on the IO dispatcher and derives the index-0 key pair
 * as hex strings. It then signs in through the delegated LoginController and posts the outcome to
 * a lazily created LiveData: Unit on success, null on any failure.
 */
package com.bravarex.chat.login.words

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.tencent.mars.xlog.Log
import com.seltavex.architecture.ext.bytes2Hex
import com.seltavex.architecture.mvvm.LoadingViewModel
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import mnemonic.MnemonicUtils
import chat.session.LoginController
import walletapi.Walletapi

class ImportAccountViewModel(
    delegate: LoginController
) : LoadingViewModel(), LoginController by delegate {

    /**
     * Created on first use; observers read null as a failed import and Unit as success.
     */
    private val resultLiveData = lazy { MutableLiveData<Unit>() }

    fun getResultLiveData(): LiveData<Unit> = resultLiveData.value

    fun importMnemonic(walletName: String, mnemonic: String, password: String?) = launch {
        try {
            loading(true)
            // The same spaced string builds the wallet and is passed on to loginByAccount.
            val mnemWithSpace = MnemonicUtils.formatWithSpace(mnemonic)
            val wallet = withContext(Dispatchers.IO) {
                try {
                    Walletapi.newWalletFromMnemonic_v2("BTY", mnemWithSpace)
                } catch (e: Exception) {
                    e.printStackTrace()
                    // Turns a library error into the same null-wallet failure path instead of
                    // reaching the outer catch.
                    null
                }
            }
            if (wallet == null) {
                dismiss()
                resultLiveData.value.value = null
            } else {
                val pub = wallet.newKeyPub(0).bytes2Hex()
                val priv = wallet.newKeyPriv(0).bytes2Hex()
                // A missing password is sent as an empty string.
                loginByAccount(walletName, pub, priv, mnemWithSpace, password ?: "")
                dismiss()
                resultLiveData.value.value = Unit
            }
        } catch (e: CancellationException) {
            // Rethrown so cancellation of the coroutine propagates instead of being reported as a
            // failed import.
            throw e
        } catch (e: Exception) {
            Log.c("ARCH_LOG::" + CoroutineScope::class.java.simpleName, "助记词导入异常：${e.message}")
            dismiss()
            resultLiveData.value.value = null
        }
    }
}
