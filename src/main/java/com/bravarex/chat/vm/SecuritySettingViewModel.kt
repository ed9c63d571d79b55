/*
 * Exposes security-setting state to the UI through LiveData streams and decides whether the
 * current wallet has a real encrypt password. LoginController behaviour comes from the injected
 * delegate. The wallet secrets are built once, on first use, from getServerInfo().
 */
package com.bravarex.chat.vm

import androidx.lifecycle.MutableLiveData
import com.bravarex.chat.core.data.bean.Server
import com.bravarex.chat.core.session.NO_PASSWORD_KEY
import com.bravarex.wallet.sdk.BWallet
import com.bravarex.wallet.sdk.utils.GoWallet
import com.seltavex.architecture.data.Event
import com.seltavex.architecture.data.Result
import com.seltavex.architecture.mvvm.LoadingViewModel
import login.LoginRepository
import chat.session.LoginController

/**
 * Every LoginController call is forwarded to delegate, so this view model can be used wherever a
 * LoginController is expected.
 */
class SecuritySettingViewModel(
    manager: LoginRepository,
    delegate: LoginController
) : LoadingViewModel(), LoginController by delegate {

    val statusLiveData by lazy { MutableLiveData<Event<Any>>() }
    val loadingLiveData by lazy { MutableLiveData<Event<String>>() }
    val errorLiveData by lazy { MutableLiveData<Event<String>>() }
    val stateLiveData by lazy { MutableLiveData<Event<Unit>>() }
    val resultLiveData by lazy { MutableLiveData<Result<String>>() }
    val serverListLiveData by lazy { MutableLiveData<Event<String>>() }
    val sendingLiveData by lazy { MutableLiveData<Boolean>() }

    /** The wallet secrets behind the password check. */
    fun walletManager(): WalletKeys = walletKeys

    /**
     * Lazy, so getServerInfo() runs only on the first walletManager() call, and every later call
     * returns the same WalletKeys instance.
     */
    private val walletKeys by lazy { WalletKeys(getServerInfo()) }

    /** True once the current wallet has an encrypt password (not the key of an account with none yet). */
    fun hasPassword(): Boolean = BWallet.get().currentWallet?.password.let { !it.isNullOrEmpty() && !GoWallet.checkPasswd(NO_PASSWORD_KEY, it) }

}
