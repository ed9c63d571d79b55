package com.bravarex.chat.wallet.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.chat.logic.MessageSender
import app.contact.ContactManager
import app.module.asset.ModuleAsset
import app.wallet.listeners.TransactionByIdRequest
import app.wallet.listeners.transactionListSuspend
import chat.session.LoginController
import com.bravarex.chat.biz.db.AppDatabase
import com.bravarex.chat.core.data.bean.Contact
import com.bravarex.chat.router.redpacket.RedPacketService
import com.bravarex.chat.wallet.data.WalletRepository
import com.bravarex.chat.wallet.data.bean.TransactionInfo
import com.bravarex.wallet.sdk.BWallet
import com.bravarex.wallet.sdk.alpha.BaseWallet
import com.bravarex.wallet.sdk.alpha.MnemonicWallet
import com.bravarex.wallet.sdk.alpha.PrivateKeyWallet
import com.bravarex.wallet.sdk.alpha.getCoinBalance
import com.bravarex.wallet.sdk.db.entity.Coin
import com.bravarex.wallet.sdk.db.entity.PWallet
import com.seltavex.architecture.mvvm.LoadingViewModel
import com.seltavex.architecture.mvvm.request
import app.wallet.sdk.GetCoinBalancesJob
import app.wallet.sdk.WalletSdk
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import router.RouteServiceFactory

/**
 * The wallet screens' data: the current wallet's coins with their balances, the transaction lists
 * of one coin (all, out, in), one transaction, and the chat side of a transfer.
 */
class WalletViewModel internal constructor(
    val walletRepository: WalletRepository,
    val contactManager: ContactManager,
    val session: LoginController,
    internal val messageSender: MessageSender,
    val databaseHolder: AppDatabase,
) : LoadingViewModel() {

    /** The same repository, under the name the transfer uses. */
    val repository: WalletRepository get() = walletRepository

    val redPacketService by lazy { RouteServiceFactory.create<RedPacketService>("/red_packet/service") }

    /** Coins shown by this screen; null shows all. */
    var coinFilter: ((Coin) -> Boolean)? = null

    private val _coins = MutableLiveData<List<Coin>>()

    /** The shown coins (status 1) of the current wallet, through [coinFilter]. */
    val coins: LiveData<List<Coin>> get() = _coins

    val transactionList0 = MutableLiveData<TransactionInfo.Wrapper>()
    val transactionList1 = MutableLiveData<TransactionInfo.Wrapper>()
    val transactionList2 = MutableLiveData<TransactionInfo.Wrapper>()

    /** A transaction looked up by its id; null when the chain does not know it. */
    val transactionInfo = MutableLiveData<TransactionInfo?>()

    val targetInfo = MutableLiveData<Contact?>()
    val hashLiveData = MutableLiveData<String>()
    val nftAssetList = MutableLiveData<List<Any>>()
    val chainAssetEnough = MutableLiveData<Boolean>()
    val accountAssets = MutableLiveData<List<ModuleAsset>>()

    /** The balance and price passes (GetCoinBalancesJob) while this view model lives. */
    private var balancePasses: Job? = null

    /**
     * Shows the stored coins at once; the balance and price passes, started on the first call,
     * show them again after each coin they refresh.
     */
    suspend fun loadAssets() {
        val shown = withContext(Dispatchers.IO) { BWallet.get().getAllCoins().filter { it.status == 1 } }
        publish(shown)
        if (BWallet.get().currentWallet == null || balancePasses?.isActive == true) return
        balancePasses = launch {
            val lists = Channel<List<Coin>>(Channel.CONFLATED)
            launch(Dispatchers.IO) { GetCoinBalancesJob(WalletSdk()).run(lists) }
            for (list in lists) publish(list)
        }
    }

    /** [coin]'s balance asked afresh and stored (as the wallet home's pass does it). */
    suspend fun refreshBalance(coin: Coin) {
        val current = BWallet.get().currentWallet ?: return
        val wallet: BaseWallet =
            if (current.type == PWallet.TYPE_PRIVATE_KEY) PrivateKeyWallet(current) else MnemonicWallet(current)
        withContext(Dispatchers.IO) { wallet.getCoinBalance(coin) }
    }

    private fun publish(list: List<Coin>) {
        _coins.value = coinFilter?.let { filter -> list.filter(filter) } ?: list
    }

    /**
     * One page of [coin]'s transactions of [type] (0 all, 1 out, 2 in) from [offset].
     */
    fun fetchTransactions(coin: Coin, type: Int, offset: Long) {
        launch { transactionListSuspend(coin, this@WalletViewModel, offset, type) }
    }

    fun getTransactionById(cointype: String, tokensymbol: String, contractAddress: String, txid: String) {
        request(TransactionByIdRequest(this, cointype, tokensymbol, contractAddress, txid))
    }

    /**
     * The address of the current wallet on the red-packet platform; null with no such coin.
     */
    fun getWalletAddress(): String? {
        val platform = redPacketService.value?.getPlatform()
        return BWallet.get().getAllCoins()
            .firstOrNull { it.status == 1 && it.platform == platform && !it.address.isNullOrEmpty() }
            ?.address
    }
}
