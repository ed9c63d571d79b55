package com.bravarex.chat.wallet

import android.content.Context
import app.module.asset.ModuleAsset
import com.alibaba.android.arouter.facade.annotation.Route
import com.bravarex.chat.router.wallet.WalletService
import com.bravarex.chat.wallet.data.WalletRepository
import com.bravarex.wallet.sdk.BWallet
import com.bravarex.wallet.sdk.utils.GoWallet
import com.seltavex.architecture.data.Result
import com.seltavex.architecture.di.rootScope
import transaction.TransactionDetail

/**
 * The wallet to the other modules: the current wallet's (BWallet) addresses and balance, the
 * chain addresses reported to the user's profile on the chat contract ("chain.<CHAIN>" fields,
 * which contacts read back), and transactions looked up the way the detail screen does.
 */
@Route(path = "/wallet/service")
class WalletServiceImpl : WalletService {

    private val repository by lazy(LazyThreadSafetyMode.NONE) { rootScope.get<WalletRepository>() }

    override fun init(context: Context?) {}

    /**
     * Reports [unsignedHex] (chain to address; empty for the current wallet's own coins) as the
     * user's chain addresses. "" while the wallet has no coin address yet, or when the profile
     * already holds them all; else the hash of the profile update. A failed update throws.
     */
    override suspend fun signTransaction(unsignedHex: Map<String, String>): String {
        val addresses = unsignedHex.ifEmpty {
            BWallet.get().getAllCoins().filter { it.address.isNotEmpty() }.associate { it.chain to it.address }
        }
        if (addresses.isEmpty()) return ""
        val result = repository.setChainAddress(addresses)
        return result.dataOrNull() ?: throw result.error()
    }

    /** The stored balance of the current wallet's coin on the default chain; 0 without one. */
    override val balance: Double
        get() = BWallet.get().getAllCoins()
            .firstOrNull { it.chain == DEFAULT_CHAIN && it.name == it.chain }
            ?.balance?.toDoubleOrNull() ?: 0.0

    override fun getAddress(chain: String?): String? =
        BWallet.get().getAllCoins().firstOrNull { it.chain == (chain ?: DEFAULT_CHAIN) && it.address.isNotEmpty() }?.address

    /** Looks up the transaction [txHash] of coin [symbol] on [chain]/[platform]. */
    override suspend fun transfer(chain: String, platform: String, txHash: String, symbol: String): kotlin.Result<TransactionDetail> {
        val coinType = GoWallet.newCoinType(chain, symbol, platform, "2", "")
        val cointype = if (platform == "Benefy") "BUB" else coinType.cointype
        val tokenSymbol = if (platform == "Benefy") "$symbol.coins" else coinType.tokenSymbol
        return when (val result = repository.getTransactionById(cointype, tokenSymbol, "", txHash)) {
            is Result.Success -> result.data?.let {
                kotlin.Result.success(TransactionDetail(it.txId, it.value, it.status, it.from, it.to, symbol, it.fee, it.blockTime))
            } ?: kotlin.Result.failure(Exception("交易不存在"))
            else -> kotlin.Result.failure(result.error())
        }
    }

    /** The red-packet assets of [address] in the current wallet. */
    override suspend fun queryTransactions(address: String): List<ModuleAsset> =
        BWallet.get().getRedPacketAssets(address).map {
            // A coin of a BTY parachain is named by its executor; its treaty 2 marks the chain's own coin.
            val para = it.chain == "BTY" && it.platform != "bty"
            ModuleAsset(it.nickname, if (para) "user.p.${it.platform}" else it.chain,
                if (para) it.treaty == "2" else it.name == it.chain, it.name.orEmpty(), it.balance.orEmpty(), 4)
        }

    override suspend fun confirmPayment(orderNumber: String, paymentAddress: String, amount: String, paymentToken: String) {
        throw UnsupportedOperationException("the app has no trading-centre payment")
    }

    private companion object {
        /** The chain of the chat account's own address. */
        const val DEFAULT_CHAIN = "BTY"
    }
}
