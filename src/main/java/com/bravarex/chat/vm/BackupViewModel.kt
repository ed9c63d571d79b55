/*
 * Turns a stored mnemonic into a logged-in wallet account. autoImportMnemonic decrypts an
 * encrypted mnemonic with a password-derived key on the IO dispatcher, then hands the plain phrase
 * to reImportMnemonic. That method builds an HD wallet, derives the key pair at index 0 and calls
 * loginByAccount, which the delegated LoginController supplies. tryRecoverMnemonic fetches a
 * mnemonic from the login repository and runs the same import silently, while sendCodeSuspend asks
 * the data source for a phone or email code. Results reach the UI through LiveData fields, and
 * both entry points pair loading(true) with dismiss() on every return path.
 */
package com.bravarex.chat.vm

import kotlinx.coroutines.launch
import app.viewmodel.actions.AutoCreateAndImportMnemonicCoroutine
import androidx.lifecycle.MutableLiveData
import app.contract2.ForwardingDataSource
import chat.session.LoginController
import com.bravarex.chat.R
import com.bravarex.chat.core.data.bean.BackupMnemonic
import com.seltavex.architecture.data.Event
import com.seltavex.architecture.data.Result
import com.seltavex.architecture.ext.bytes2Hex
import com.seltavex.architecture.ext.handleException
import com.seltavex.architecture.mvvm.GlobalErrorHandler
import com.seltavex.architecture.mvvm.LoadingViewModel
import kotlinx.coroutines.withContext
import transfer.TransferMode
import walletapi.HDWallet
import walletapi.Walletapi
import login.LoginRepository
import mnemonic.MnemonicUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

class BackupViewModel constructor(
    val repository: ForwardingDataSource,
    val manager: LoginRepository, private val delegate: LoginController): LoadingViewModel(),LoginController by delegate {

    val intLiveData by lazy { MutableLiveData<Int>() }
    val codeLiveData by lazy { MutableLiveData<Any>() }
    private val importLiveData by lazy { MutableLiveData<Any>() }
    val eventLiveData by lazy { MutableLiveData<Event<Int>>() }
    val stateLiveData by lazy { MutableLiveData<Any>() }
    val sendCodeLiveData by lazy { MutableLiveData<Any>() }
    val mnemonicLiveData by lazy { MutableLiveData<Any>() }
    private val backupLiveData by lazy { MutableLiveData<Any>() }
    private val walletLiveData by lazy { MutableLiveData<Any>() }
    val recoverLiveData by lazy { MutableLiveData<Event<Unit>>() }
    /** The answer of the last code sent. */
    val progressLiveData by lazy { MutableLiveData<Any>() }

    /** Why the last login step failed, as shown to the user. */
    val errorMessage by lazy { MutableLiveData<String>() }

    /** The backup found for the account at login: its encrypted mnemonic. */
    val loadingLiveData by lazy { MutableLiveData<BackupMnemonic>() }

    /** (account, code, login type) of an account created at login. */
    val currentLiveData by lazy { MutableLiveData<Triple<String, String, Int>>() }

    /** The account a new mnemonic was created and logged in for, or null when creating it failed. */
    val serverLiveData by lazy { MutableLiveData<String?>() }

    /** Creates a new mnemonic for [account] and logs in with it. */
    fun autoCreateAndImport(account: String) = launch { AutoCreateAndImportMnemonicCoroutine(this@BackupViewModel, account)() }

    private val messageLiveData by lazy { MutableLiveData<String>() }

    /** Messages of the create-and-login steps. */
    fun liveDataOf(): MutableLiveData<String> = messageLiveData
    private var job:Job?=null


    /**
     * Returns true only when decryption yields a phrase and the import succeeds, and in that case
     * it posts Event(0) to eventLiveData.
     */
    suspend fun autoImportMnemonic(encMnem: String ,password:String ):Boolean {
        loading(true)
        val mnemonic: String? = withContext(Dispatchers.IO) {
            var passwdBytes: ByteArray? = null
            // Each Walletapi step has its own catch, so a failure is printed and ends as a null
            // mnemonic rather than an exception thrown to the caller.
            try {
                passwdBytes = Walletapi.encPasswd(password)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            var mnemData: String? = null
            try {
                // The hex ciphertext is turned into bytes, decrypted with the password key, and
                // the result is turned back into a string.
                mnemData = Walletapi.byteTostring(Walletapi.seedDecKey(passwdBytes, Walletapi.hexTobyte(encMnem)))
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return@withContext mnemData
        }
        mnemonic?.let {
            if (reImportMnemonic(it, password)) {
                dismiss()
                eventLiveData.value=Event(0)
                return true
            } else {
                dismiss()
            }
        } ?: let {
            dismiss()
        }
        return false
    }

    /**
     * When isAuto is true, a failed wallet build posts no failure event, so the silent recovery
     * path shows no message.
     */
    suspend fun reImportMnemonic(mnemonic: String, password: String, isAuto :Boolean = false): Boolean {
        // This formatted phrase, not the raw input, both builds the wallet and is passed to login
        // as the seed.
        val seed = MnemonicUtils.formatWithSpace(mnemonic)

        val wallet = withContext(Dispatchers.IO) {
            var name = "BTY"
            var wallet: HDWallet? = null
            try {
                wallet = Walletapi.newWalletFromMnemonic_v2(name, seed)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return@withContext wallet
        }
        if (wallet == null) {
            if (!isAuto){
                eventLiveData.value = Event(R.string.chat_login_mnem_import_fail)
            }
            return false
        }

        // Both keys come from derivation index 0 and are hex-encoded before login.
        val pub = bytes2Hex(wallet.newKeyPub(0))
        val priv = bytes2Hex(wallet.newKeyPriv(0))
        // The login call runs on the caller's dispatcher, and true is returned once the wallet
        // exists and this call has returned.
        loginByAccount(DEFAULT_WALLET_NAME, pub, priv, seed, password)
        return true

    }


    /**
     * When ad is 1 a phone code is requested; any other value requests an email code, so phone may
     * hold an email address.
     */
    suspend fun sendCodeSuspend(phone: String, ad: Int, mode: TransferMode): Boolean {
        val result = try {
            if (ad==1){
                repository.source.sendPhoneCodeV2(phone,mode)
            }else{
                repository.source.sendEmailCodeV2(phone, mode)
            }
        } catch (e: Exception) {
            // Thrown exceptions become a Result.Error, so they follow the same error path as a
            // failed result.
            Result.Error(handleException(e))
        }
        if (result.isSucceed()) {
            return true
        } else {
            // If no global handler is set, the safe call invokes nothing and the caller only sees
            // false.
            GlobalErrorHandler.handler?.invoke(result.error())
            return false
        }
    }

    /**
     * Recovery fetches the phrase by phone and type, imports it with an empty password, and posts
     * to recoverLiveData only on success.
     */
    suspend fun tryRecoverMnemonic(phone: String, type: Int): Boolean {
        loading(true)
        var mnemonic = manager.fetchMnemonic(phone, type)

        // A null or empty phrase returns false without trying an import.
        if (mnemonic.isNullOrEmpty()) {
            dismiss()
            return false
        }

        if (reImportMnemonic(mnemonic, "", true)) {
            dismiss()
            recoverLiveData.value=Event(Unit)
            return true
        }
        dismiss()
        return false
    }

    companion object {
        /** The name of the wallet a backup login makes on this device (importWallet takes no empty name). */
        const val DEFAULT_WALLET_NAME = "Wallet"
    }
}
