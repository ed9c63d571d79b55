/*
 * Shows one coin's detail screen: icon, balance, a USD price and three transaction lists for that
 * coin. The coin arrives through ARouter injection in initView, and every other step reads it
 * through currentCoin, so injection must happen before initData or any click handler runs.
 * initData fills the header and, off the main thread, may replace the stored price with a market
 * price from AveApi, posting it back on the main thread. Taps on the price, copy, transfer and
 * receive views either copy to the clipboard or route onward through ARouter, with the price tap
 * opening a token page via gotoDapp.
 */
package com.bravarex.chat.wallet.ui

import android.content.ClipData
import android.util.Log
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.bravarex.chat.biz.base.BizActivity
import com.bravarex.chat.biz.widget.FadePageTransformer
import com.bravarex.chat.wallet.R
import com.bravarex.chat.wallet.data.FROM
import com.bravarex.chat.wallet.data.FROM_WALLET
import com.bravarex.chat.wallet.data.format4
import com.bravarex.chat.wallet.databinding.ActivityAssetDetailBinding
import com.bravarex.chat.wallet.ui.transactions.TransactionListFragment
import com.bravarex.wallet.sdk.BWallet
import com.bravarex.wallet.sdk.db.entity.Coin
import com.bravarex.widget.ScrollPagerAdapter
import com.seltavex.architecture.base.getInstance
import com.seltavex.architecture.ext.clipboardManager
import com.seltavex.architecture.ext.load
import com.seltavex.architecture.ext.notchSupport
import com.seltavex.architecture.ext.toast
import com.seltavex.architecture.util.other.BarUtils
import java.math.BigDecimal
import java.math.RoundingMode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.litepal.LitePal
import app.wallet.prefs.WalletIdCache
import app.chat.codec.WalletCache
import app.wallet.explorer.AveApi

@Route(path = "/wallet/asset_detail")
class TransactionsActivity : BizActivity(), View.OnClickListener {

    /**
     * ARouter.inject fills this from the route's extra of the same name; it stays null until then.
     */
    @Autowired
    @JvmField var coin: Coin? = null

    /**
     * Rounds half-up to 8 decimals, then drops trailing zeros in plain notation: 0.000123456789
     * gives "0.00012346", and 2.5 gives "2.5".
     */
    fun formatPrice(value: Double): String {
        return BigDecimal.valueOf(value).setScale(8, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString()
    }

    val binding by BizActivity.ViewBindingDelegate(ActivityAssetDetailBinding::class.java, this)

    private val viewModel by viewModel<WalletViewModel>()

    /**
     * Throws when no coin was injected, so every caller depends on injection having already run.
     */
    val currentCoin: Coin
        get() = coin ?: throw Exception("coin is empty")

    override fun getRoot(): View {
        return binding.root
    }

    /**
     * The first price shown is the coin's stored rmb value with a dollar sign; the background
     * lookup below can overwrite it.
     */
    override fun initData() {
        binding.ivCoin.load(currentCoin.icon)
        binding.tvBalance.text = currentCoin.balance.toDouble().format4()
        binding.tvPrice.text = "$" + formatPrice(currentCoin.rmb)
        if (currentCoin.platform != "Benefy" ) {
            // refresh the USD price from the market data of the BSC token
            lifecycleScope.launch(Dispatchers.IO) {
                // BNB uses a fixed contract address for the lookup, while other coins use their
                // own contract_address. When that is null or empty, no request is made and the
                // stored price stays.
                val tokenPrice = if (currentCoin.name == "BNB") {
                    "0xbb4cdb9cbd36b01bd1cbaebf2de08d9173bc095c"
                } else {
                    currentCoin.contract_address
                }
                val tokenInfo = tokenPrice?.let {
                    if (tokenPrice.isNullOrEmpty()) {
                        null
                    } else {
                        AveApi.getTokenMarket("$it-bsc")
                    }
                }
                // Views are touched only on the main thread, and a null result leaves the price
                // text unchanged.
                withContext(Dispatchers.Main) {
                    tokenInfo?.let {
                        binding.tvPrice.text = "$" + formatPrice(it.priceUsd)
                    }
                }
            }
        }
        binding.tvPrice.setOnClickListener {
            lifecycleScope.launch(Dispatchers.IO) {
                // Resolves the wallet id in steps: a cached -1 means nothing is cached, so the
                // stored "id_key" is read, and a 0 there falls back to the current wallet. Any
                // failure inside this block, including having no current wallet, becomes an empty
                // string through getOrNull.
                val tokenPrice = runCatching {
                    var walletId = WalletIdCache.cachedWalletId
                    if (walletId == -1L) {
                        walletId = WalletCache.store.getLong("id_key", 0L)
                    }
                    if (walletId == 0L) {
                        walletId = BWallet.get().currentWallet?.id!!
                    }
                    // Reads the contract address from this wallet's coin row with a matching name
                    // and chain; if no row matches, the result is also an empty string.
                    LitePal.where(
                        "pwallet_id = ? and name = ? and chain = ?",
                        walletId.toString(),
                        currentCoin.name,
                        currentCoin.chain
                    ).findFirst(Coin::class.java)?.contract_address
                }.getOrNull()?: ""
                withContext(Dispatchers.Main) {
                    // ave token page on BSC
                    val url = when {
                        tokenPrice.isEmpty() && currentCoin.name == "BNB" -> "https://m.ave.ai/token/0xbb4cdb9cbd36b01bd1cbaebf2de08d9173bc095c-bsc"
                        tokenPrice.isEmpty() -> "https://m.ave.ai/token/${currentCoin.name.lowercase()}-bsc"
                        else -> "https://m.ave.ai/token/$tokenPrice-bsc"
                    }
                    gotoDapp(url)
                }
            }
        }
        binding.ivCopy.setOnClickListener {
            Log.v("tag", " ===== ${binding.tvContractAddr.text}")
            // A coin without a contract address copies nothing and shows no toast.
            val address = currentCoin.contract_address ?: return@setOnClickListener
            val clipData = ClipData.newPlainText("caddr", address.toString())
            val manager = clipboardManager
            manager?.setPrimaryClip(clipData)
            toast(getString(R.string.con_copy_success))
        }
    }

    override fun initView() {
        // This must run before currentCoin is read below, since it is what sets coin.
        ARouter.getInstance().inject(this)
        //设置viewpager
        val titles = listOf(getString(R.string.tran_all),
            getString(R.string.tran_out), getString(R.string.tran_in))
        // Indices 0, 1 and 2 line up in order with the all, out and in titles.
        val fragments = listOf(
            TransactionListFragment.newInstance(currentCoin, 0),
            TransactionListFragment.newInstance(currentCoin, 1),
            TransactionListFragment.newInstance(currentCoin, 2)
        )
        binding.vpTransactions.run {
            adapter = ScrollPagerAdapter(this@TransactionsActivity.supportFragmentManager, titles, fragments)
            setPageTransformer(false, FadePageTransformer())
            // With three pages, a limit of 2 keeps every list alive while switching tabs.
            offscreenPageLimit = 2
        }
        binding.tabLayout.setupWithViewPager(binding.vpTransactions)
        binding.ctbTitle.setTitle(currentCoin.name)
        binding.tvCoin.text = currentCoin.name
    }

    /**
     * setEvent wires this to the transfer and receive rows. Transfer sends the coin's name, chain
     * and platform as strings with an empty target, and receive passes the whole coin object. Any
     * other view id does nothing.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.ll_transfer, R.id.tv_transfer -> {
                ARouter.getInstance()
                    .build("/wallet/transfer")
                    .withString(FROM, FROM_WALLET)
                    .withString("target", "")
                    .withString("symbol", currentCoin.name)
                    .withString("chain", currentCoin.chain)
                    .withString("platform", currentCoin.platform)
                    .navigation()
            }
            R.id.ll_receipt, R.id.tv_receipt -> {
                ARouter.getInstance()
                    .build("/wallet/wallet_code")
                    .withSerializable("coin", coin)
                    .navigation()
            }

        }
    }

    override fun setEvent() {
        binding.ctbTitle.setOnLeftClickListener {
            finish()
        }
        binding.ctbTitle.setOnRightClickListener {
            ARouter.getInstance().build("/main/qr_scan").navigation()
        }
        binding.llReceipt.setOnClickListener(this)
        binding.llTransfer.setOnClickListener(this)
    }

    override fun setSystemBar() {

        notchSupport(window)
        BarUtils.setStatusBarColor(this, ContextCompat.getColor(this, android.R.color.transparent), 0)
        // The title bar grows by the status bar height and gets top padding of the same amount, so
        // it draws under the transparent status bar while its content stays below it.
        binding.ctbTitle.layoutParams = binding.ctbTitle.layoutParams.apply {
            height += BarUtils.getStatusBarHeight(getInstance(this@TransactionsActivity))
        }
        BarUtils.addPaddingTopEqualStatusBarHeight(this, binding.ctbTitle)
        BarUtils.setStatusBarLightMode(this, true)
        window?.navigationBarColor = ContextCompat.getColor(this, R.color.biz_color_primary)

    }

    /**
     * Opens the given url on the dapp route; the price tap is the caller here.
     */
    fun gotoDapp(url: String) {
        ARouter.getInstance()
            .build("/main/app_dapp")
            .withString("url", url)
            .navigation()
    }


    companion object {
        /** The transfer and receive taps, as the shared click listener delivers them. */
        @JvmStatic
        fun onViewClicked(activity: TransactionsActivity, view: View) {
            // Forwards to onClick, so only the transfer and receive ids have any effect.
            activity.onClick(view)
        }
    }
}
