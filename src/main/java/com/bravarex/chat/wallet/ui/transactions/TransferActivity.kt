/*
 * Runs a wallet transfer screen. The coins the wallet shows are loaded, one is preselected from
 * the routed symbol, chain and platform, and its balance is refreshed and its network fee
 * estimated. Submit checks the inputs and opens a confirm sheet. Its button asks for the password
 * through a verify fragment, then send signs the transfer, records the hash with the local note
 * and opens the transaction detail. The coin field and the fee field are shared state that
 * selectCoin, loadFee, submit and send all read.
 */
package com.bravarex.chat.wallet.ui.transactions

import android.content.Intent
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.core.view.GravityCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.chat.listener.ActionClickListener
import app.listeners.BottomSheetClickListener
import app.ui.callbacks.MultiActionListener
import app.wallet.explorer.EvmExplorer
import app.wallet.explorer.getGasPriceOracle
import callback.CancelCallback
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.bravarex.chat.biz.base.BizActivity
import com.bravarex.chat.biz.ui.PasswordVerifyFragment
import com.bravarex.chat.wallet.R
import com.bravarex.chat.wallet.data.format4
import com.bravarex.chat.wallet.databinding.ActivityTransferBinding
import com.bravarex.chat.wallet.ui.WalletViewModel
import com.bravarex.chat.wallet.ui.hashSuccess
import com.bravarex.chat.wallet.ui.transfer
import com.bravarex.wallet.sdk.BWallet
import com.bravarex.wallet.sdk.db.entity.Coin
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.seltavex.architecture.data.Result
import com.seltavex.architecture.ext.load
import com.seltavex.architecture.ext.toast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.androidx.viewmodel.ext.android.viewModel
import router.RouteServiceFactory
import java.math.BigDecimal

/**
 * Transfer: pick a coin of the current wallet (drawer), enter the recipient, amount and notes,
 * confirm in a sheet, then the wallet password signs and sends it. A transfer to a chat contact
 * ([target]) also posts a transfer message into the chat.
 */
@Route(path = "/wallet/transfer")
class TransferActivity : BizActivity() {

    /**
     * This value is injected from the route extras like the others.
     */
    @JvmField
    @Autowired
    var from: String? = null

    /** The chat contact paid, empty for a plain transfer. */
    @JvmField
    @Autowired
    var target: String? = null

    /**
     * Together with chain and platform, this field chooses the coin that is preselected in
     * initData.
     */
    @JvmField
    @Autowired
    var symbol: String? = null

    /**
     * A coin must match this chain exactly to be preselected.
     */
    @JvmField
    @Autowired
    var chain: String? = null

    /**
     * When this is null, any platform matches during preselection.
     */
    @JvmField
    @Autowired
    var platform: String? = null

    val binding by init { ActivityTransferBinding.inflate(layoutInflater) }

    /**
     * Supplies the contact lookups, the balance refresh, the loading state and the transfer
     * itself.
     */
    val viewModel: WalletViewModel by viewModel()

    /** The coin paid with. */
    var coin: Coin? = null

    /** The network fee in the chain's coin, from the gas oracle. */
    private var fee: Double = 0.0

    /**
     * Lists the wallet's shown coins in the end drawer.
     */
    lateinit var coinAdapter: BaseQuickAdapter<Coin, BaseViewHolder>

    override fun getRoot(): View = binding.root

    override fun initView() {
        // Injection must come first, because the contact row below and the preselection in
        // initData both read the injected fields.
        ARouter.getInstance().inject(this)
        coinAdapter = object : BaseQuickAdapter<Coin, BaseViewHolder>(R.layout.item_transfer_assets) {
            override fun convert(holder: BaseViewHolder, item: Coin) {
                holder.setText(R.id.tv_coin, item.name)
                // A null or non-numeric balance shows as "0".
                holder.setText(R.id.tv_balance, item.balance?.toDoubleOrNull()?.format4() ?: "0")
                holder.getView<android.widget.ImageView>(R.id.ic_coin).load(item.icon)
            }
        }
        // Item clicks reach onItemClick below with this activity.
        coinAdapter.setOnItemClickListener(MultiActionListener(this))
        binding.drawerContent.coinList.layoutManager = LinearLayoutManager(this)
        binding.drawerContent.coinList.adapter = coinAdapter
        // The contact block is shown only when a contact is being paid.
        binding.fromContactLayout.visibility = if (target.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    override fun initData() {
        lifecycleScope.launch {
            // Only coins with status 1, the ones the wallet shows, can be paid with.
            val coins = withContext(Dispatchers.IO) { BWallet.get().getAllCoins().filter { it.status == 1 } }
            coinAdapter.setList(coins)
            // Example: symbol "USDT", chain "BNB" and platform null pick the first USDT on BNB.
            // With no match, the first coin is picked. With no coins, null is passed and nothing
            // is selected.
            pickCoin(coins.firstOrNull { it.name == symbol && it.chain == chain && (platform == null || it.platform == platform) }
                ?: coins.firstOrNull())
            // This runs after pickCoin because the contact's address is looked up on the picked
            // coin's chain.
            loadTarget()
        }
    }

    override fun setEvent() {
        binding.backButton.setOnClickListener { finish() }
        binding.payMethodText.setOnClickListener { binding.drawerLayout.openDrawer(GravityCompat.END) }
        binding.payCoinIcon.setOnClickListener { binding.drawerLayout.openDrawer(GravityCompat.END) }
        binding.scanButton.setOnClickListener {
            // The scan screen returns its result to onActivityResult under REQUEST_SCAN.
            ARouter.getInstance().build("/main/qr_scan").withBoolean("forceReturn", true).navigation(this, REQUEST_SCAN)
        }
        binding.allText.setOnClickListener {
            // Puts the raw balance string into the amount field, unformatted.
            coin?.balance?.let { binding.amountInput.setText(it) }
        }
        binding.submitText.setOnClickListener { submit() }
    }

    /** The scanned address fills the recipient. */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or other results leave the recipient as it was.
        if (requestCode == REQUEST_SCAN && resultCode == RESULT_OK) {
            binding.toAddressInput.setText(data?.getStringExtra("SCAN_RESULT"))
        }
    }

    /** The contact paid: name and the address their wallet has on the coin's chain. */
    private suspend fun loadTarget() {
        // Copied into a local value so the null check holds for the calls below.
        val id = target
        if (id.isNullOrEmpty()) return
        // If the lookup throws or finds nobody, the contact row stays empty.
        val contact = runCatching { viewModel.contactManager.getUserInfo(id) }.getOrNull() ?: return
        binding.nameText.text = contact.displayName
        binding.avatar.load(contact.displayImage)
        // When no coin is picked, the address is looked up on "BNB". A failed or empty lookup
        // leaves the typed recipient unchanged.
        val address = runCatching { viewModel.contactManager.getChainAddress(id, coin?.chain ?: "BNB") }.getOrNull()
        if (!address.isNullOrEmpty()) {
            binding.toAddressInput.setText(address)
            binding.addressText.text = address
        }
    }

    /** Shows [picked] with its balance asked afresh, not the one the wallet home stored last. */
    private suspend fun pickCoin(picked: Coin?) {
        // With no coin, nothing is refreshed, and selectCoin ignores the null.
        picked?.let { viewModel.refreshBalance(it) }
        selectCoin(picked)
    }

    fun selectCoin(selected: Coin?) {
        // A null coin keeps the previous selection and its fee.
        coin = selected ?: return
        binding.currencyText.text = selected.name
        binding.payMethodText.text = selected.name
        binding.balanceText.text = selected.balance?.toDoubleOrNull()?.format4() ?: "0"
        binding.payCoinIcon.load(selected.icon)
        loadFee(selected)
    }

    /**
     * The fee at the oracle's proposed gas price: 21000 gas for the native coin, 80000 for a token
     * (the limits the BSC signer uses).
     */
    private fun loadFee(selected: Coin) {
        lifecycleScope.launch {
            // If the oracle request fails, the fee keeps its last value, which starts at 0.0.
            val oracle = runCatching { EvmExplorer.getGasPriceOracle() }.getOrNull() ?: return@launch
            val gasLimit = if (selected.contract_address.isNullOrEmpty()) 21000 else 80000
            // Example: 5 gwei × 21000 = 105000 gwei, and moving the point left nine places gives
            // 0.000105 in the chain's coin.
            val feeCoin = oracle.proposeGwei.multiply(BigDecimal(gasLimit)).movePointLeft(9)
            fee = feeCoin.toDouble()
            binding.estimatedFeeCryptoText.text = "${feeCoin.stripTrailingZeros().toPlainString()} ${selected.chain}"
        }
    }

    /** Checks the inputs and shows the confirm sheet. */
    private fun submit() {
        val selected = coin ?: return
        val to = binding.toAddressInput.text.toString().trim()
        // Text that does not parse counts as 0 and stops at the amount check.
        val amount = binding.amountInput.text.toString().toDoubleOrNull() ?: 0.0
        when {
            to.isEmpty() -> { toast(R.string.wallet_transfer_input_address); return }
            amount <= 0 -> { toast(R.string.wallet_transfer_input_amount); return }
            // A null or non-numeric balance counts as 0, so any amount stops here.
            amount > (selected.balance?.toDoubleOrNull() ?: 0.0) -> { toast(R.string.wallet_transfer_balance_low); return }
        }
        val dialog = BottomSheetDialog(this, R.style.BottomSheetDialog)
        val sheet = LayoutInflater.from(this).inflate(R.layout.dialog_transfer_confirm, null)
        dialog.setContentView(sheet)
        sheet.findViewById<TextView>(R.id.tv_confirm_amount)?.text = "$amount ${selected.name}"
        // The fee shown here is whatever loadFee last stored.
        sheet.findViewById<TextView>(R.id.tv_confirm_fee)?.text = "${BigDecimal.valueOf(fee).stripTrailingZeros().toPlainString()} ${selected.chain}"
        // The payer is the picked coin's own address.
        sheet.findViewById<TextView>(R.id.tv_confirm_payer)?.text = selected.address
        sheet.findViewById<TextView>(R.id.tv_confirm_recipient)?.text = to
        sheet.findViewById<View>(R.id.tv_confirm_btn)?.setOnClickListener(ActionClickListener(dialog, this, selected))
        // The close button only dismisses the sheet.
        sheet.findViewById<View>(R.id.iv_confirm_close)?.setOnClickListener(BottomSheetClickListener(dialog, 5))
        dialog.show()
    }

    /** Signs and sends the transfer once the password is given; the result opens its detail. */
    private fun send(selected: Coin, password: String) {
        // The inputs are read again at send time, so edits made after the sheet was shown are
        // used.
        val to = binding.toAddressInput.text.toString().trim()
        // If the amount no longer parses, nothing is sent.
        val amount = binding.amountInput.text.toString().toDoubleOrNull() ?: return
        val note = binding.remoteNoteInput.text.toString()
        // An empty local note becomes null.
        val localNote = binding.localNoteInput.text.toString().takeIf { it.isNotEmpty() }
        lifecycleScope.launch {
            viewModel.loading(false)
            // Passes whether a contact is being paid, the contact id (empty if none) and the coin
            // name after the fee and the password.
            val result = viewModel.transfer(to, selected, amount, fee, password, note,
                !target.isNullOrEmpty(), target.orEmpty(), selected.name)
            // The loading state is dismissed before either outcome is handled.
            viewModel.dismiss()
            when (result) {
                is Result.Success -> {
                    // Records the returned transaction hash together with the local note.
                    viewModel.hashSuccess(result.data, localNote)
                    // These extra names are the ones the transaction detail injector reads back
                    // into its fields.
                    ARouter.getInstance().build("/wallet/transaction_detail")
                        .withString("txId", result.data)
                        .withString("chain", selected.chain)
                        .withString("platform", selected.platform)
                        .withString("symbol", selected.name)
                        .withString("contractAddress", selected.contract_address.orEmpty())
                        .navigation()
                    finish()
                }
                is Result.Error -> toast(result.exception.message ?: getString(R.string.wallet_transfer_fail))
                else -> Unit
            }
        }
    }

    companion object {
        /**
         * Ties the scan request to its result in onActivityResult.
         */
        private const val REQUEST_SCAN = 1

        /** A coin picked in the drawer, as the shared item listener delivers it. */
        @JvmStatic
        fun onItemClick(activity: TransferActivity, adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
            // The drawer closes at once while the balance refresh and the contact reload run on.
            activity.lifecycleScope.launch {
                // A position outside the list gives null, which keeps the current coin.
                activity.pickCoin(adapter.data.getOrNull(position) as? Coin)
                // Reloads the contact, because the picked coin's chain selects the contact's
                // address.
                activity.loadTarget()
            }
            activity.binding.drawerLayout.closeDrawers()
        }

        /** The confirm sheet's button: asks the wallet password, then sends. */
        @JvmStatic
        fun confirmTransfer(dialog: BottomSheetDialog, activity: TransferActivity, coin: Coin, v: View) {
            // The confirm sheet closes before the password is asked.
            dialog.dismiss()
            // If no verify fragment is available, the tap does nothing.
            val verify = RouteServiceFactory.lazyFragment<PasswordVerifyFragment>(
                "/main/verify_encrypt_password", bundleOf("type" to 0)
            ).value ?: return
            // Only a successful verify sends, so cancelling leaves the form as it is.
            verify.listener = object : CancelCallback {
                override fun onSuccess(password: String) {
                    activity.send(coin, password)
                }
            }
            verify.show(activity.supportFragmentManager, "VERIFY_ENC_PWD")
        }

        /** The confirm sheet's close button. */
        @JvmStatic
        fun onSheetButtonClick(dialog: BottomSheetDialog, v: View) {
            // Dismissing is the only action.
            dialog.dismiss()
        }

        /** Scrolls [container] so the focused input [view] shows above the keyboard. */
        @JvmStatic
        fun scrollInputIntoView(view: View, container: LinearLayout) {
            // Takes the view's bounds, moves them into the container's coordinates, then asks the
            // container to bring that rectangle onto the screen.
            val rect = Rect()
            view.getDrawingRect(rect)
            container.offsetDescendantRectToMyCoords(view, rect)
            container.requestRectangleOnScreen(rect)
        }
    }
}
