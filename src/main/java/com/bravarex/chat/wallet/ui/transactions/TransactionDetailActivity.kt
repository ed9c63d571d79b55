/*
 * Shows the details of one wallet transaction. Routed arguments are injected first, and any
 * preloaded TransactionInfo is drawn at once. The view model is then asked for the transaction by
 * id, and its LiveData result comes back through onTransactionInfo. Each render stores the shown
 * info in txInfo, which the address copy handlers read. When a chat message for this transfer was
 * passed in and its stored status differs from the fetched one, the message is rewritten, saved
 * and sent to MessageSubscription.
 */
package com.bravarex.chat.wallet.ui.transactions

import android.content.ClipData
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.bravarex.chat.biz.base.BizActivity
import com.bravarex.chat.core.data.ChatDatabase
import com.bravarex.chat.core.data.bean.Option
import com.bravarex.chat.core.data.model.ChatMessage
import com.bravarex.chat.core.data.model.toMessagePO
import com.bravarex.chat.wallet.R
import com.bravarex.chat.wallet.data.bean.TransactionInfo
import com.bravarex.chat.wallet.databinding.ActivityTransactionDetailBinding
import com.bravarex.chat.wallet.ui.WalletViewModel
import com.bravarex.wallet.sdk.BWallet
import com.bravarex.wallet.sdk.utils.GoWallet
import com.seltavex.architecture.ext.format
import com.seltavex.architecture.ext.getClipboardManager
import com.seltavex.architecture.ext.toast
import kotlinx.coroutines.launch
import app.chat.logic.MessageSubscription
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.viewModel
import chat.session.LoginController
import app.storage.DatabaseHolder

/**
 * 描述:交易详情
 *
 */
@Route(path = "/wallet/transaction_detail")
class TransactionDetailActivity : BizActivity(), View.OnClickListener {

    @Autowired
    @JvmField
    var txId: String = ""

    @Autowired
    @JvmField
    var chain: String = ""

    @Autowired
    @JvmField
    var platform: String = ""

    @Autowired
    @JvmField
    var symbol: String = ""

    @Autowired
    @JvmField
    var contractAddress: String = ""

    @Autowired
    @JvmField
    var message: ChatMessage? = null

    @Autowired
    @JvmField
    var preload: TransactionInfo? = null

    override val darkStatusColor = true

    /**
     * Resolved from Koin on first use, which is in render. It is unsynchronized, so it must only
     * be read on the main thread.
     */
    private val delegate by lazy(LazyThreadSafetyMode.NONE) { get<LoginController>() }

    /**
     * Read from the holder on every access rather than cached.
     */
    private val database: ChatDatabase get() = DatabaseHolder.getDatabase()

    private val viewModel by viewModel<WalletViewModel>()

    private val binding by init { ActivityTransactionDetailBinding.inflate(layoutInflater) }

    override fun getRoot(): View = binding.root

    /**
     * Holds the last rendered transaction and stays null until the first render. The from/to copy
     * clicks and the not-found check depend on it.
     */
    private var txInfo: TransactionInfo? = null

    override fun initView() {
        // Fills the @Autowired fields from the route extras. Until this runs they keep their
        // defaults of "" or null, which initData would read.
        ARouter.getInstance().inject(this)
    }

    override fun initData() {
        viewModel.transactionInfo.observe(this) {
            onTransactionInfo(it)
        }
        // Drawing the preloaded info first shows content before the lookup returns, and it also
        // sets txInfo, which suppresses the not-found toast.
        preload?.apply {
            render(this)
        }
        // Example: platform "Benefy", symbol "X" and no contract address give chain "BUB" and coin
        // type "X.coins". With contract "abc" they give "BUB.abc". Other platforms take both
        // values from the GoWallet coin type.
        val contractType = if (contractAddress.isEmpty()) "2" else "1"
        val coinType = GoWallet.newCoinType(chain, symbol, platform, contractType, contractAddress)
        val paramChain = if (platform == "Benefy") "BUB" else coinType.cointype
        val paramCoinType = if (platform == "Benefy") {
            if (contractAddress.isEmpty()) "$symbol.coins" else "BUB.$contractAddress"
        } else {
            coinType.tokenSymbol
        }
        viewModel.getTransactionById(paramChain, paramCoinType, contractAddress, txId)
    }

    override fun setEvent() {
        binding.ctbTitle.setOnLeftClickListener { finish() }
        binding.fromAddress.setOnClickListener(this)
        binding.toAddress.setOnClickListener(this)
        binding.txHash.setOnClickListener(this)
    }

    /**
     * Before any render, from/to clicks do nothing because txInfo is null. The hash click always
     * copies the routed txId.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.from_address -> {
                txInfo?.apply {
                    val clipData = ClipData.newPlainText("from", from)
                    getClipboardManager(this@TransactionDetailActivity)?.setPrimaryClip(clipData)
                    toast(R.string.wallet_transfer_addr_copied)
                }
            }
            R.id.to_address -> {
                txInfo?.apply {
                    val clipData = ClipData.newPlainText("to", to)
                    getClipboardManager(this@TransactionDetailActivity)?.setPrimaryClip(clipData)
                    toast(R.string.wallet_receive_addr_copied)
                }
            }
            R.id.tx_hash -> {
                val clipData = ClipData.newPlainText("txId", txId)
                getClipboardManager(this)?.setPrimaryClip(clipData)
                toast(R.string.wallet_hash_copied)
            }
        }
    }

    fun onTransactionInfo(info: TransactionInfo?) {
        info?.apply {
            render(this)
            message?.also { m ->
                if (m.msg.txStatus != status) {
                    m.msg.txAmount = value
                    m.msg.txInvalid = from != m.from || to != m.target
                    m.msg.txStatus = status
                    // Runs in lifecycleScope, so leaving the screen cancels a pending save. The
                    // broadcast follows the insert, so listeners see the stored state.
                    lifecycleScope.launch {
                        database.messageDao().insertMessage(m.toMessagePO())
                        MessageSubscription.sendOption(Option.UPDATE_CONTENT, m)
                    }
                }
            }
        } ?: run {
            // A null result warns only when nothing has been shown yet, so an earlier render or a
            // preload keeps the screen as it is.
            if (this.txInfo == null) {
                toast(R.string.wallet_tx_not_found)
            }
        }
    }

    private fun render(txInfo: TransactionInfo) {
        this.txInfo = txInfo
        binding.llContainer.visibility = View.VISIBLE
        // The coin's own address on its chain (the chat address is the BTY one); 0x addresses in any case.
        val own = BWallet.get().getAllCoins()
            .firstOrNull { it.chain == chain && it.name == symbol && it.platform == platform }?.address
            ?: delegate.getToken()
        // Matching ignores case, so 0x addresses in mixed case still match. If both sides equal
        // own, as in a self-transfer, "-" wins because from is checked first.
        val prefix = when {
            txInfo.from.equals(own, ignoreCase = true) -> "-"
            txInfo.to.equals(own, ignoreCase = true) -> "+"
            else -> ""
        }
        // Any other status value leaves the status text and icon unchanged.
        when (txInfo.status) {
            "1" -> {
                binding.tvStatus.text = getString(R.string.wallet_tx_success)
                binding.ivStatus.setImageResource(R.drawable.ic_transaction_success)
            }
            "0" -> {
                binding.tvStatus.text = getString(R.string.wallet_confirming)
                binding.ivStatus.setImageResource(R.drawable.ic_transaction_waiting)
            }
            "-1" -> {
                binding.tvStatus.text = getString(R.string.wallet_tx_fail)
                binding.ivStatus.setImageResource(R.drawable.ic_transaction_fail)
            }
        }
        binding.tvAmount.text = prefix + txInfo.value
        binding.tvHigh.text = txInfo.height.toString()
        // The fee is suffixed with the chain name, not the token symbol.
        binding.tvFee.text = txInfo.fee + chain
        binding.tvCoin.text = symbol
        binding.fromAddress.text = txInfo.from
        binding.toAddress.text = txInfo.to
        binding.txHash.text = txInfo.txId
        // blockTime is in seconds and is multiplied to milliseconds, for example 1700000000
        // becomes 1700000000000.
        binding.txTime.text = (txInfo.blockTime * 1000).format("yyyy/MM/dd HH:mm:ss")
        // A null or empty note shows the "none" string.
        binding.remoteNote.text = txInfo.note.takeIf { !it.isNullOrEmpty() } ?: getString(R.string.wallet_none)
    }


    companion object {
        /** A looked-up transaction for [activity], as the observer dispatcher delivers it. */
        @JvmStatic
        fun onTransactionInfo(activity: TransactionDetailActivity, info: TransactionInfo?) {
            // Forwards to the instance method so callers without an instance reference can deliver
            // a result.
            activity.onTransactionInfo(info)
        }
    }
}
