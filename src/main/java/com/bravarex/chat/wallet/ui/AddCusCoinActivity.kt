/*
 * Lets the user add a custom token to the current wallet by picking a chain from a bottom sheet
 * and typing a contract address. Once the address has at least 10 characters and typing pauses for
 * 500 ms, symbol and decimals are looked up and filled in. curChain and curChainUI are shared by
 * the sheet's click handlers, the lookup and the save button, so a chain change affects both later
 * lookups and the saved coin. The save button validates the three inputs, resolves the wallet id,
 * rejects duplicates on the same platform and stores a new Coin linked to that wallet before
 * closing.
 */
package com.bravarex.chat.wallet.ui

import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.bravarex.chat.biz.base.BizActivity
import com.bravarex.chat.wallet.R
import com.bravarex.chat.wallet.data.WalletRepository
import com.bravarex.chat.wallet.databinding.ActivityAddCusCoinBinding
import com.bravarex.wallet.sdk.BWallet
import com.bravarex.wallet.sdk.db.entity.Coin
import com.bravarex.wallet.sdk.db.entity.PWallet
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.seltavex.architecture.di.rootScope
import app.wallet.explorer.EthCallService
import app.wallet.prefs.WalletIdCache
import app.chat.codec.WalletCache
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.litepal.LitePal
import java.util.Locale

@Route(path = "/wallet/add_cus_coins")
class AddCusCoinActivity : BizActivity() {
    /**
     * Filled from the "bindType" intent extra by the generated injector when initView calls
     * ARouter's inject.
     */
    @Autowired
    @JvmField
    var bindType: Int = 0

    override val darkStatusColor: Boolean
        get() = true

    val binding by init { ActivityAddCusCoinBinding.inflate(layoutInflater) }
    /**
     * Holds the pending debounced lookup, so each new edit can cancel the previous one before
     * starting another.
     */
    private var lookupJob: Job? = null
    private val repository by lazy(LazyThreadSafetyMode.NONE) { rootScope.get<WalletRepository>() }
    /**
     * Chain code passed to token lookups and stored as the coin's chain; setEvent resets it to
     * "BNB".
     */
    private var curChain: String = "BNB"
    private var curChainUI: String = "BNB" // UI display name: BNB, POL, BUB (BUB → Benefy)

    /**
     * Gives the platform string used in the duplicate check: "BUB" gives "Benefy", and any other
     * chain, "POL" included, gives "bnb".
     */
    private fun getPlatform(chain: String): String {
        return when (chain) {
            "BUB" -> "Benefy"
            else -> "bnb"
        }
    }

    override fun getRoot(): View {
        return binding.root
    }

    override fun initView() {
        // Must run before bindType is read, since this call copies the intent extra into the
        // field.
        ARouter.getInstance().inject(this)
    }

    fun isEngNumeric(str: String): Boolean {
        // Matches one or more ASCII letters and digits only, so "0xAbC123" passes but a value with
        // spaces or punctuation fails.
        return Regex("^[a-zA-Z0-9]+$").matches(str)
    }

    fun isEnglishLetters(str: String): Boolean {
        return Regex("^[a-zA-Z]+$").matches(str)
    }

    /**
     * Allows an optional minus sign, digits and an optional fractional part: "18" and "-1.5" pass,
     * while "1." and ".5" fail.
     */
    fun isNumeric(str: String): Boolean {
        return Regex("^-?\\d+(\\.\\d+)?$").matches(str)
    }

    override fun initData() {}

    override fun setEvent() {
        binding.ctbTitle.setOnLeftClickListener { finish() }

        val selectChainSheet = BottomSheetDialog(this)
        selectChainSheet.setContentView(R.layout.select_chain)
        val bnb = selectChainSheet.findViewById<LinearLayout>(R.id.ll_bnb)
        val pol = selectChainSheet.findViewById<LinearLayout>(R.id.ll_pol)
        val bub = selectChainSheet.findViewById<LinearLayout>(R.id.ll_bub)
        val cancel = selectChainSheet.findViewById<RelativeLayout>(R.id.rl_cancel)

        // Only the BNB row is shown; the POL and BUB handlers below take effect only if those rows
        // are made visible.
        bnb?.visibility = View.VISIBLE
        pol?.visibility = View.GONE // POL hidden
        bub?.visibility = View.GONE // BUB hidden

        curChain = "BNB"
        curChainUI = "BNB"

        bnb?.setOnClickListener {
            curChain = "BNB"
            curChainUI = "BNB"
            binding.tvChain.text = curChainUI
            selectChainSheet.dismiss()
        }
        pol?.setOnClickListener {
            curChain = "POL"
            curChainUI = "POL"
            binding.tvChain.text = curChainUI
            selectChainSheet.dismiss()
        }
        bub?.setOnClickListener {
            curChain = "BUB"
            curChainUI = "BUB"
            binding.tvChain.text = curChainUI
            selectChainSheet.dismiss()
        }
        cancel?.setOnClickListener { selectChainSheet.dismiss() }

        binding.tvChain.text = curChainUI
        binding.llSelChain.setOnClickListener { selectChainSheet.show() }

        binding.etContractAddress.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun afterTextChanged(edit: Editable?) {
                // The trimmed text becomes the lookup key, and tryRpcFallback compares the field
                // against it again before writing results.
                val key = edit.toString().trim()
                Log.v("cat", "=====$key")
                // Cancelling drops a lookup still waiting in its delay. Once tryRpcFallback has
                // launched its own coroutine, cancelling this job does not stop that coroutine,
                // which is why it rechecks the field text.
                lookupJob?.cancel()
                // An empty field re-enables manual entry, while keys of 1 to 9 characters start no
                // lookup and leave the fields as they are.
                if (key.isEmpty()) {
                    binding.etSymbol.isEnabled = true
                    binding.etDecimal.isEnabled = true
                } else if (key.length >= 10) {
                    // Look up the token once the user pauses typing
                    lookupJob = lifecycleScope.launch(Dispatchers.IO) {
                        // Cancellation during this delay ends the job, so rapid typing within 500
                        // ms looks up only the last text.
                        delay(500) // debounce
                        try {
                            // Returns as soon as it has launched its own coroutine; query errors
                            // are caught inside that coroutine.
                            tryRpcFallback(key)
                        } catch (e: Exception) {
                            Log.e("cat", "getContract error", e)
                            withContext(Dispatchers.Main) { tryRpcFallback(key) }
                        }
                    }
                }
            }
        })

        binding.btnOkAdd.setOnClickListener {
            // The address is validated untrimmed here, unlike the trimmed lookup key.
            val contractAddr = binding.etContractAddress.text.toString()
            val symbol = binding.etSymbol.text.toString()
            val decimal = binding.etDecimal.text.toString()
            if (contractAddr.isEmpty()) {
                Toast.makeText(this, R.string.wallet_input_contract_addr, Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            if (symbol.isEmpty()) {
                Toast.makeText(this, R.string.wallet_input_symbol, Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            if (decimal.isEmpty()) {
                Toast.makeText(this, R.string.wallet_input_decimal, Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            // Checks run in order and stop at the first failure, so each press shows at most one
            // toast.
            if (!isEngNumeric(contractAddr)) {
                Toast.makeText(this, R.string.wallet_contract_addr_error, Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            if (!isNumeric(decimal)) {
                Toast.makeText(this, R.string.wallet_decimal_error, Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            // Resolve current wallet ID: cached value, then stored value, then the current wallet
            var walletId = WalletIdCache.cachedWalletId
            // -1 means nothing is cached; the stored value defaults to 0 when "id_key" is absent,
            // which then falls through to the SDK's current wallet.
            if (walletId == -1L) {
                walletId = WalletCache.store.getLong("id_key", 0L)
            }
            if (walletId == 0L) {
                walletId = BWallet.get().currentWallet?.id!!
            }
            // The third argument true loads associations eagerly, so wallet.coinList is populated
            // for the checks below.
            val wallet = LitePal.find(PWallet::class.java, walletId, true)
            // 重复校验（以 contract_address/name + platform 比较）
            val exist = (wallet.coinList.firstOrNull { it.platform == getPlatform(curChain) && (it.contract_address.equals(contractAddr, true) || it.name.equals(symbol, true)) })
            // A match needs the same platform plus the same address or the same symbol, ignoring
            // case; for example, an existing "usdt" on "bnb" blocks adding "USDT" with a new
            // address on BNB.
            if (exist != null) {
                Toast.makeText(this, getString(R.string.coin_already_added), Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            // 取 BNB 链的币种地址
            val addrCoin = wallet.coinList.firstOrNull { it.chain == "BNB" }
            val coin = Coin()
            coin.name = symbol
            coin.contract_address = contractAddr
            coin.chain = curChain
            // The new coin reuses the address of the wallet's BNB coin, or null when the wallet
            // has none.
            coin.address = addrCoin?.address
            // Chosen from curChainUI: "BUB" saves "Benefy", "BNB" saves "bnb" and "POL" saves
            // "pol".
            if (curChainUI == "BUB") {
                // BUB fallback platform: force Benefy
                coin.platform = "Benefy"
            } else {
                // 平台为链名小写（如 "bnb"）
                coin.platform = coin.chain.lowercase(Locale.ROOT)
            }
            coin.status = 1
            // 关联到钱包
            coin.pWallet = wallet
            // LitePal persists the coin together with its link to the wallet set just above.
            coin.save()
            Log.v("tag", "coin = ${coin.chain}")
            Log.v("tag", "coin = ${coin.name}")
            Log.v("tag", "coin = ${coin.contract_address}")
            Log.v("tag", "coin = ${coin.platform}")
            // Reached only after a successful save; every early return keeps the screen open for
            // corrections.
            finish()
        }
    }

    /**
     * Looks up symbol and decimals for the contract address on the current chain and fills the inputs;
     * clears and re-enables them when nothing is found or the lookup fails.
     */
    private fun tryRpcFallback(key: String) {
        // A separate coroutine on lifecycleScope, so it is not cancelled with lookupJob but does
        // stop with the activity's lifecycle.
        lifecycleScope.launch(Dispatchers.IO) {
            try {
                val tokenInfo = EthCallService.queryTokenInfo(curChain, key)
                withContext(Dispatchers.Main) {
                    // Drops the result if the field changed while the query ran, so a slow reply
                    // for an old address cannot overwrite the inputs.
                    if (binding.etContractAddress.text.toString().trim() != key) return@withContext
                    if (tokenInfo != null) {
                        binding.etSymbol.setText(tokenInfo.symbol)
                        binding.etDecimal.setText(tokenInfo.decimals)
                        // Locking both fields keeps the saved symbol and decimals equal to what
                        // the query returned.
                        binding.etSymbol.isEnabled = false
                        binding.etDecimal.isEnabled = false
                    } else {
                        // Nothing found — let user type manually
                        binding.etSymbol.setText("")
                        binding.etDecimal.setText("")
                        binding.etSymbol.isEnabled = true
                        binding.etDecimal.isEnabled = true
                    }
                }
            } catch (e: Exception) {
                Log.e("cat", "RPC fallback error", e)
                withContext(Dispatchers.Main) {
                    // The same staleness check as the success path, so an error for an old address
                    // leaves the current inputs untouched.
                    if (binding.etContractAddress.text.toString().trim() != key) return@withContext
                    binding.etSymbol.setText("")
                    binding.etDecimal.setText("")
                    binding.etSymbol.isEnabled = true
                    binding.etDecimal.isEnabled = true
                }
            }
        }
    }

    companion object {
        /** The close icon of a shown sheet (the handler the sheet listeners name): closes it. */
        @JvmStatic
        fun showDialog(dialog: BottomSheetDialog, v: View) {
            dialog.dismiss()
        }
    }
}
