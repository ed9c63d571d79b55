/*
 * Hosts a DApp page in a DWebView and injects a window.ethereum provider script into it. DappJsApi
 * then routes each request() to DappBridgeHandler by method name. Answers go back either through
 * sendToJs, sendErrorToJs and sendToJsError, which post runnables to the web view, or through
 * sendSuccess and sendFail, which settle the page callback held in lastCallbackId. Signing asks
 * for the wallet password with requestPassword; the companion's confirm and cancel handlers then
 * invoke the stored callback or refuse the stored request id with 4001. sendTrans2 and
 * sendMsgTrans2 derive the key from words, sign, and broadcast transactions to the node chosen by
 * resolveNodeUrl. Fee state (origGas, origGasPirce, cGas, cGasPrice, feePosition, dGas) is shared
 * by gotoSetFee, onDappEvent and showGasUI.
 */
package com.bravarex.chat.search

import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.text.InputType
import android.util.Base64
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import app.chat.listener.ActionClickListener
import app.chat.listener.ClickActionListener
import app.click.ClickDispatcher
import app.listeners.BottomSheetClickListener
import app.listeners.DappClickListener
import app.listeners.DappDialogButtonListener
import app.listeners.DappStringCallback
import app.listeners.DappTaskRunnable
import app.listeners.ViewRunnable
import app.net.connection.ObserverDispatcher
import app.ui.PreferenceStore
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.bravarex.chat.R
import com.bravarex.chat.databinding.ActivityDappBinding
import com.bravarex.chat.databinding.DialogDappBottomBinding
import com.bravarex.chat.databinding.DialogDappLikeConfirmBinding
import com.bravarex.chat.search.web3.Address
import com.bravarex.wallet.sdk.net.HttpResult
import com.bravarex.wallet.sdk.net.UrlConfig
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import dapp.CreatedTransaction
import dapp.DappEvent
import dapp.EthKeyDeriver
import dapp.PendingTransaction
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject
import org.web3j.crypto.Credentials
import org.web3j.crypto.RawTransaction
import org.web3j.crypto.Sign
import org.web3j.crypto.TransactionEncoder
import org.web3j.protocol.Web3j
import org.web3j.protocol.core.DefaultBlockParameterName
import org.web3j.protocol.core.JsonRpc2_0Web3j
import org.web3j.protocol.core.methods.request.Transaction
import org.web3j.protocol.http.HttpService
import org.web3j.utils.Numeric
import java.math.BigDecimal
import java.math.BigInteger
import java.math.RoundingMode
import java.util.Locale

/**
 * The DApp browser: opens a DApp page ("/main/app_dapp", extras name, url, icon) in a DWebView and answers its
 * window.ethereum requests (EIP-1193) through [DappBridgeHandler]: accounts, chain switch between BSC (56) and
 * BUB (3345), node calls, signatures and transactions, each after the user's confirmation and wallet password.
 */
@Route(path = "/main/app_dapp")
class DappActivity : AppCompatActivity() {

    /**
     * Filled by ARouter's inject from the extra "name". When null or empty, the page title is used
     * for the toolbar.
     */
    @JvmField
    var name: String? = null

    /**
     * Stored with each like-list entry, as "" when null.
     */
    @JvmField
    var icon: String? = null

    /**
     * The first page to open. When null, routeUrlCoroutine is given "".
     */
    @JvmField
    var url: String? = null

    val binding: ActivityDappBinding by lazy { ActivityDappBinding.inflate(layoutInflater) }

    /** Chain the page talks to, as a decimal string: "56" (BSC) or "3345" (BUB). */
    @JvmField
    var currentChainId: String = "56"

    /** Index into [BSC_RPC_NODES] of the node that answered last. */
    @JvmField
    var rpcNodeIndex: Int = 0

    @JvmField
    var currentRpcUrl: String = BSC_RPC_NODES.first()

    /**
     * Set in onCreate from the coin lookup for chain 56. If the lookup finds nothing, it stays
     * Address.EMPTY and "".
     */
    var address: Address = Address.EMPTY
    var currentAddress: String = ""
    var nodeUrl: String = BSC_RPC_NODES.first()
    var chainId: Long = 56L

    /**
     * lateinit: reading either before onDappEvent or another assignment sets it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var cGas: BigInteger
    lateinit var cGasPrice: BigInteger
    /**
     * The base values for gotoSetFee. When null, it falls back to 21000 gas and 5 gwei.
     */
    var origGas: BigInteger? = null
    var origGasPirce: BigInteger? = null
    var gasPrice: Long = 0L
    var count: Long = 0L

    /** The fee of the chosen level, in the chain's coin. */
    @JvmField
    var dGas: Double = 0.0

    /** Chosen fee level: 0 slow, 1 standard, 2 fast, 3 recommended. */
    @JvmField
    var feePosition: Int = 3
    /**
     * The suffix shown after every fee amount.
     */
    var chainName: String? = "BNB"

    /**
     * The pay dialog's fee views. While they are null, the ?. calls in showGasUI and setLevel skip
     * them.
     */
    var tvFee: TextView? = null
    var tvWCFee: TextView? = null
    var tvLevel: TextView? = null

    @JvmField
    var payDialog: AlertDialog? = null

    @JvmField
    var metaPayDialog: AlertDialog? = null

    @JvmField
    var metaApproveDialog: AlertDialog? = null

    /** Answers a page callback: callback id, then the result. */
    @JvmField
    val JS_CALLBACK_ON = "window.ethereum._onCallback(%1\$s, \"%2\$s\", null)"

    /** Fails a page callback: callback id, then the error text. */
    @JvmField
    val JS_CALLBACK_ON_FAILURE = "window.ethereum._onCallback(%1\$s, null, \"%2\$s\")"

    @JvmField
    val JS_CANCELLED = "User rejected the request"

    /**
     * Wei per coin (10^18) and wei per gwei (10^9), used as divisors for the fee text.
     */
    val va18: BigInteger = BigInteger.TEN.pow(18)
    val va9: BigInteger = BigInteger.TEN.pow(9)

    /** Gas price and nonce of the current node. */
    val walletRepository: DappNodeSource by lazy { DappNodeSource(this) }

    /** Fee levels picked in [gotoSetFee]; observed through ObserverDispatcher (kind 27). */
    val dappEvents = MutableLiveData<DappEvent>()

    /**
     * Cannot be cancelled by the user. It closes only through dis or disMessage.
     */
    val loading: AlertDialog by lazy {
        AlertDialog.Builder(this).setView(ProgressBar(this)).setCancelable(false).create()
    }

    /**
     * Created in onCreate, when DappJsApi is built with it.
     */
    private val bridgeHandler by lazy { DappBridgeHandler(this) }
    private var menuDialog: BottomSheetDialog? = null
    private var passwordInput: EditText? = null
    /**
     * The pending password prompt's callback and request. A newer prompt overwrites both.
     */
    private var passwordCallback: ((String) -> Unit)? = null
    /** The page's request the password prompt answers; a cancel refuses it. */
    private var passwordRequestId: String? = null
    /**
     * Only the most recent transaction's callback id is kept. sendSuccess and sendFail answer
     * whatever id is stored.
     */
    private var lastCallbackId: Int = 0

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Must run before name and url are read, since it fills the @JvmField extras.
        ARouter.getInstance().inject(this)
        binding.tvToolbar.text = name ?: ""
        binding.toolbar.setNavigationOnClickListener { finish() }
        binding.ivMenu.setOnClickListener(DappClickListener(this, 0))
        // Falls back to the "BNB" key when coinKeys has no entry for 56.
        EthKeyDeriver.CoinLookup.findCoin(EthKeyDeriver.coinKeys[56L] ?: "BNB")?.address?.let {
            currentAddress = it
            address = Address(it)
        }
        val web = binding.webView
        web.settings.javaScriptEnabled = true
        web.settings.domStorageEnabled = true
        // Registers DappJsApi under the "ethereum" namespace, which the provider script's
        // 'ethereum.request' call targets.
        web.addJavascriptObject(DappJsApi(bridgeHandler), "ethereum")
        web.webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
                // The provider is injected when loading starts and again when it finishes. The
                // script's _bridged check makes a second run return early if the first object is
                // still there.
                view.evaluateJavascript(PROVIDER_SCRIPT, DappStringCallback.instanceAlt)
            }

            override fun onPageFinished(view: WebView, url: String?) {
                view.evaluateJavascript(PROVIDER_SCRIPT, DappStringCallback.instance)
            }
        }
        web.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                binding.progressWeb.progress = newProgress
                // The bar hides once loading reaches 100.
                binding.progressWeb.visibility = if (newProgress >= 100) View.GONE else View.VISIBLE
            }

            override fun onReceivedTitle(view: WebView, title: String?) {
                // A name passed in always wins over the page's own title.
                if (name.isNullOrEmpty() && title != null) binding.tvToolbar.text = title
            }
        }
        dappEvents.observe(this, ObserverDispatcher(this))
        val target = url ?: ""
        // Runs in lifecycleScope, so it is cancelled when the activity is destroyed.
        lifecycleScope.launch { routeUrlCoroutine(target) }
    }

    override fun onBackPressed() {
        // Back steps through the page's history before leaving the screen.
        if (binding.webView.canGoBack()) binding.webView.goBack() else super.onBackPressed()
    }

    // ---------------------------------------------------------------- answers to the page

    /** Answers request id with a JSON result, on the WebView's thread. */
    fun sendToJs(id: String, json: String) {
        // Bridge calls arrive off the main thread, so each answer is posted to the web view's
        // thread before any script runs.
        binding.webView.post(DappTaskRunnable(id, json, this))
    }

    /** Fails request id with an EIP-1193 error. */
    fun sendErrorToJs(id: String, code: Int, message: String) {
        // For example, code 4001 with "User rejected the request" gives
        // {"code":4001,"message":"User rejected the request"}.
        val error = JSONObject().put("code", code).put("message", message).toString()
        binding.webView.post(DappTaskRunnable(this, id, error, 0))
    }

    /** Fails request id with an internal error (-32603) carrying message. */
    fun sendToJsError(id: String, message: String) {
        binding.webView.post(DappTaskRunnable(id, this, message))
    }

    // ---------------------------------------------------------------- nodes and fees

    fun getWEB3_BUB_NODE(): String = System.getProperty("dapp.bubRpcUrl") ?: UrlConfig.GO_URL

    /**
     * The modulo keeps the index in range: index 4 with 3 nodes picks node 1. A single overridden
     * node is always picked. Any chain other than 56 uses the BUB node.
     */
    fun resolveNodeUrl(chainId: Long): String =
        if (chainId == 56L) BSC_RPC_NODES[rpcNodeIndex % BSC_RPC_NODES.size] else getWEB3_BUB_NODE()

    /** The node's gas price; 5 gwei when the node does not answer. */
    fun getNetworkGasPrice(web3: Web3j, url: String, chainId: String): BigInteger {
        // A null price or any exception gives 5,000,000,000 wei (5 gwei). url and chainId are used
        // only in the log line.
        return try {
            web3.ethGasPrice().send().gasPrice ?: BigInteger.valueOf(5_000_000_000L)
        } catch (e: Exception) {
            Log.w("DappFee", "gas price of chain $chainId @ $url: ${e.message}")
            BigInteger.valueOf(5_000_000_000L)
        }
    }

    /** The page's gas limit if it gave one, otherwise the node's estimate plus 20 %, otherwise 21000 / 200000. */
    fun resolveGasLimit(web3: Web3j, from: String, to: String, value: BigInteger, data: String?, requested: BigInteger?): BigInteger {
        // Only a positive requested limit is used; zero or a negative value is ignored.
        if (requested != null && requested.signum() > 0) return requested
        // Data of "0x" counts as no call data, the same as null or empty.
        val plain = data.isNullOrEmpty() || data == "0x"
        return try {
            val estimate = web3.ethEstimateGas(Transaction.createFunctionCallTransaction(from, null, null, null, to, value, if (plain) null else data)).send()
            if (estimate.hasError()) throw IllegalStateException(estimate.error.message)
            // Adds 20 % with integer arithmetic: an estimate of 50,000 becomes 60,000, and 50,001
            // becomes 60,001.
            estimate.amountUsed.multiply(BigInteger.valueOf(120)).divide(BigInteger.valueOf(100))
        } catch (e: Exception) {
            // Any failure, including an error answer from the node, falls back to 21000 for a
            // plain transfer and 200000 for a call with data.
            BigInteger.valueOf(if (plain) 21000L else 200000L)
        }
    }

    /** BSC pays a fixed gas price; on other chains the user picks the fee level. */
    fun customChain(): Boolean = currentChainId != "56"

    fun setLevel(tv: TextView?) {
        val levels = resources.getStringArray(R.array.dapp_fee_levels)
        // coerceIn keeps an out-of-range position on a valid label: with four labels, 5 shows the
        // last one.
        tv?.text = levels[feePosition.coerceIn(0, levels.size - 1)]
    }

    /** Shows the fee of gasPrice (wei) x gas in the pay dialog. */
    fun showGasUI(gasPrice: Long, gas: Long, chainName: String?) {
        // With 5 gwei × 21000 gas: 1.05e14 wei / 1e18 = 0.000105, and 5e9 / 1e9 = 5, giving "=
        // Gas(21000) * GasPrice(5 GWEI)".
        val fee = BigDecimal(BigInteger.valueOf(gasPrice).multiply(BigInteger.valueOf(gas)))
            .divide(BigDecimal(va18), 8, RoundingMode.HALF_UP).stripTrailingZeros()
        // Holds the same fee as a Double, rounded to 8 decimals.
        dGas = fee.toDouble()
        val gwei = BigDecimal(gasPrice).divide(BigDecimal(va9), 4, RoundingMode.HALF_UP).stripTrailingZeros()
        tvFee?.text = "${fee.toPlainString()} ${chainName ?: ""}"
        tvWCFee?.text = "= Gas($gas) * GasPrice(${gwei.toPlainString()} GWEI)"
        setLevel(tvLevel)
    }

    /** Lets the user pick a fee level, from the node's price and the resolved gas limit. */
    fun gotoSetFee() {
        val basePrice = origGasPirce ?: BigInteger.valueOf(5_000_000_000L)
        val baseGas = origGas ?: BigInteger.valueOf(21000L)
        // Slow, standard and fast are 80 %, 100 % and 150 % of the base price; recommended is the
        // base itself. For 5 gwei that gives 4, 5, 7.5 and 5 gwei.
        val factors = intArrayOf(80, 100, 150)
        val names = resources.getStringArray(R.array.dapp_fee_levels)
        val options = factors.mapIndexed { i, f ->
            val price = basePrice.multiply(BigInteger.valueOf(f.toLong())).divide(BigInteger.valueOf(100))
            // names needs at least four entries, because index 3 is read below.
            FeeOption(i, names[i], price.toDouble(), baseGas.toDouble(), "")
        } + FeeOption(3, names[3], basePrice.toDouble(), baseGas.toDouble(), "")
        val labels = options.map { o ->
            val fee = BigDecimal(o.gasPrice * o.gas).divide(BigDecimal(va18), 8, RoundingMode.HALF_UP).stripTrailingZeros()
            "${o.name}  ${fee.toPlainString()} ${chainName ?: ""}"
        }.toTypedArray()
        AlertDialog.Builder(this)
            .setTitle(R.string.dapp_fee_title)
            .setSingleChoiceItems(labels, feePosition) { dialog, which ->
                val o = options[which]
                // Converting the Double back to BigInteger drops any fractional wei.
                dappEvents.value = DappEvent(o.position, BigDecimal(o.gasPrice).toBigInteger(), BigDecimal(o.gas).toBigInteger())
                dialog.dismiss()
            }
            .show()
    }

    // ---------------------------------------------------------------- password, signing, sending

    /** Asks for the wallet password for the page's request id; onPassword gets what was typed on confirm. */
    fun requestPassword(id: String, onPassword: (String) -> Unit) {
        val container = LinearLayout(this)
        container.orientation = LinearLayout.VERTICAL
        container.setPadding(48, 24, 48, 0)
        val input = EditText(this)
        input.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
        input.setHint(R.string.dapp_password_hint)
        container.addView(input)
        // The buttons get null listeners here and are rebound after show, so an empty password can
        // leave the dialog open.
        val dialog = AlertDialog.Builder(this)
            .setTitle(R.string.dapp_password_title)
            .setView(container)
            .setPositiveButton(R.string.chat_confirm, null)
            .setNegativeButton(R.string.cancel, null)
            .create()
        // The state is stored before showing, so the companion's confirm and cancel handlers find
        // it.
        passwordInput = input
        passwordCallback = onPassword
        passwordRequestId = id
        dialog.show()
        // getButton returns the buttons only after show(), which is why this comes after
        // dialog.show().
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(DappDialogButtonListener(this, dialog, 1))
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setOnClickListener(DappDialogButtonListener(this, dialog, 0))
        input.post(ViewRunnable(input, container, 0))
    }

    /** Confirm on the pay dialog: checks the fee and, after the password, signs and sends tran. */
    fun sendPending(tran: PendingTransaction) {
        // Runs in lifecycleScope, so it stops if the activity is destroyed.
        lifecycleScope.launch { SendSignedTransactionCoroutine(this@DappActivity, tran)() }
    }

    /**
     * Closes the spinner and the pay dialog. disMessage does the same for the approve dialog.
     */
    fun dis() {
        if (loading.isShowing) loading.dismiss()
        payDialog?.dismiss()
    }

    fun disMessage() {
        if (loading.isShowing) loading.dismiss()
        metaApproveDialog?.dismiss()
    }

    suspend fun sendTrans(password: String, createTran: CreatedTransaction) {
        signTransactionCoroutine(password, this, createTran)
    }

    /** Signs createTran with the key of mnemonic and sends it to the current node. */
    suspend fun sendTrans2(mnemonic: String, createTran: CreatedTransaction) {
        // Recorded first, so sendSuccess and sendFail answer this transaction.
        lastCallbackId = createTran.callbackId
        val result: HttpResult<String> = try {
            // The key is always derived for "ETH", whatever currentChainId is.
            val credentials = Credentials.create(EthKeyDeriver.derivePrivateKey("ETH", mnemonic))
            // Call data arrives in Base64 and is re-encoded as hex. Null becomes "".
            val data = createTran.data?.let { Numeric.toHexString(Base64.decode(it, Base64.DEFAULT)) } ?: ""
            val raw = RawTransaction.createTransaction(
                BigInteger.valueOf(createTran.nonce), createTran.gasPrice, createTran.gas,
                createTran.to, createTran.value, data
            )
            // Signing with the chain id gives an EIP-155 signature tied to currentChainId, which
            // must be numeric.
            val signed = Numeric.toHexString(TransactionEncoder.signMessage(raw, currentChainId.toLong(), credentials))
            // A new client is built for each send, aimed at resolveNodeUrl's choice for this
            // chain.
            val web3j = JsonRpc2_0Web3j(HttpService(resolveNodeUrl(currentChainId.toLong())))
            val sent = web3j.ethSendRawTransaction(signed).send()
            // An error from the node becomes HttpResult.Error. On success, the hash is also
            // written into createTran.
            if (sent.hasError()) HttpResult.Error(sent.error.message) else {
                createTran.hash = sent.transactionHash
                HttpResult.Success(sent.transactionHash)
            }
        } catch (e: Exception) {
            // Exceptions such as a bad mnemonic or a network failure are also returned as Error,
            // with "send failed" when they carry no message.
            HttpResult.Error(e.message ?: "send failed")
        }
        // The result is handled on the main thread, where the dialogs and the web view live.
        withContext(Dispatchers.Main) { sendResultCoroutine(result, createTran) }
    }

    fun sendSuccess(result: String, hash: String) {
        dis()
        Log.d("DappTx", "sent $hash")
        // result is placed inside a double-quoted JS string, so the page's promise resolves with
        // text.
        binding.webView.evaluateJavascript(String.format(JS_CALLBACK_ON, lastCallbackId, result), DappStringCallback.instance)
    }

    fun sendFail(error: String, hash: String) {
        dis()
        Toast.makeText(this, error, Toast.LENGTH_SHORT).show()
        // Double quotes are replaced with ' so the text cannot end the JS string literal it is
        // placed in.
        binding.webView.evaluateJavascript(String.format(JS_CALLBACK_ON_FAILURE, lastCallbackId, error.replace("\"", "'")), DappStringCallback.instance)
    }

    suspend fun sendMsgTrans(password: String, callbackId: Int, data: String) {
        doMessageCoroutine(password, this, callbackId, data)
    }

    /** Signs data (hex or text) as an Ethereum signed message with the key of words. */
    suspend fun sendMsgTrans2(words: String, callbackId: Int, data: String) {
        val credentials = Credentials.create(EthKeyDeriver.derivePrivateKey("ETH", words))
        // "0x0102" signs the two bytes 01 02. Anything without the 0x prefix, such as "hi", signs
        // its UTF-8 bytes.
        val bytes = if (data.startsWith("0x")) Numeric.hexStringToByteArray(data) else data.toByteArray(Charsets.UTF_8)
        // web3j adds the standard Ethereum signed-message prefix and the length before hashing.
        val sig = Sign.signPrefixedMessage(bytes, credentials.ecKeyPair)
        // r (32 bytes) + s (32) + v (1) gives 65 bytes, or "0x" plus 130 hex digits.
        val signHex = Numeric.toHexString(sig.r + sig.s + sig.v)
        withContext(Dispatchers.Main) { SignMessageCoroutine(this@DappActivity, callbackId, signHex).run() }
    }

    /** Adds the app's language to the page address (unless it carries one), so the DApp can show the same language. */
    fun appendDappLang(target: String): String {
        // Blank addresses and those that already carry lang come back unchanged. For a German
        // locale, "p?a=1" becomes "p?a=1&lang=de".
        if (target.isBlank() || Uri.parse(target).getQueryParameter("lang") != null) return target
        val lang = Locale.getDefault().language
        return Uri.parse(target).buildUpon().appendQueryParameter("lang", lang).build().toString()
    }

    private fun showMenu() {
        val sheet = BottomSheetDialog(this)
        val menu = DialogDappBottomBinding.inflate(LayoutInflater.from(this))
        // Uses the address the web view is showing now, falling back to the address it was opened
        // with.
        val current = binding.webView.url ?: url ?: ""
        // The list order gives the positions 0–3 that onDappClick switches on.
        listOf(menu.tvRefresh, menu.tvCopyUrl, menu.tvBrowserOpen, menu.tvLike).forEachIndexed { i, v ->
            v.setOnClickListener(ClickActionListener(this, i, current))
        }
        menu.tvExit.setOnClickListener(BottomSheetClickListener(sheet, 0))
        sheet.setContentView(menu.root)
        menuDialog = sheet
        sheet.show()
    }

    private fun showLikeDialog(current: String) {
        val like = DialogDappLikeConfirmBinding.inflate(LayoutInflater.from(this))
        like.etLikeTitle.setText(name ?: binding.webView.title ?: "")
        like.tvLikeUrl.text = current
        val dialog = AlertDialog.Builder(this).setView(like.root).create()
        like.tvCancel.setOnClickListener(ClickDispatcher(dialog))
        like.tvConfirm.setOnClickListener(ActionClickListener(like, this, dialog))
        dialog.show()
    }

    /** One saved DApp of the like list ("like_url_key"). */
    data class DappItem(val name: String, val url: String, val icon: String)

    /** One request of the page: its id, the EIP-1193 method and the params as JSON text. */
    data class BridgeItem(val id: String, val method: String, val params: String)

    /**
     * The object the page reaches as "ethereum.request": {id, method, params} goes to the handler's method.
     */
    class DappJsApi(private val handler: DappBridgeHandler) {
        @JavascriptInterface
        fun request(arg: Any?): Any? {
            // Takes a JSONObject as is and parses anything else from its text. Input that is not
            // JSON throws here.
            val req = arg as? JSONObject ?: JSONObject(arg.toString())
            // A missing id or method becomes "", and missing params become "[]".
            val item = BridgeItem(req.optString("id"), req.optString("method"), req.optJSONArray("params")?.toString() ?: "[]")
            val params = JSONArray(item.params)
            // Any method not listed is forwarded to rpcRequest with its raw params text.
            when (item.method) {
                "eth_chainId" -> handler.chainId(item.id)
                "eth_requestAccounts", "eth_accounts" -> handler.requestAccounts(item.id)
                "wallet_switchEthereumChain" -> handler.switchChain(item.id, params)
                "wallet_addEthereumChain" -> handler.addChain(item.id, params)
                "net_version" -> handler.netVersion(item.id)
                "eth_getTransactionReceipt" -> handler.getTransactionReceipt(item.id, params)
                "eth_signTypedData", "eth_signTypedData_v4" -> handler.signTypedData(item.id, params)
                "personal_sign", "eth_sign" -> handler.requestSign(item.id, params)
                "eth_sendTransaction" -> handler.sendTransaction(item.id, params)
                else -> handler.rpcRequest(item.id, item.method, item.params)
            }
            // Nothing is returned synchronously. The handler answers later through _onResponse or
            // _onCallback.
            return null
        }
    }

    companion object {
        private const val TAG = "DappActivity"

        /** BSC nodes, tried in turn; the setting "redpacket.bscRpcUrl" (a system property) replaces the pool. */
        @JvmField
        val BSC_RPC_NODES: List<String> = System.getProperty("redpacket.bscRpcUrl")?.let { listOf(it) } ?: listOf(
            "https://bsc-dataseed.binance.org",
            "https://bsc.publicnode.com",
            "https://rpc.ankr.com/bsc",
        )

        /** window.ethereum for the page: request() goes through the bridge, _onResponse settles it. */
        private const val PROVIDER_SCRIPT = "(function(){if(window.ethereum&&window.ethereum._bridged)return;" +
            "var cb={},n=0;window.ethereum={isMetaMask:true,_bridged:true," +
            "request:function(a){return new Promise(function(res,rej){var id=String(++n);cb[id]=[res,rej];" +
            "_dsbridge.call('ethereum.request',JSON.stringify({data:{id:id,method:a.method,params:a.params||[]}}));});}," +
            "_onResponse:function(id,r,e){var c=cb[id];if(!c)return;delete cb[id];" +
            "if(e)c[1](typeof e==='string'?JSON.parse(e):e);else c[0](r);}," +
            "_onCallback:function(id,r,e){window.ethereum._onResponse(String(id),r,e?{code:4001,message:e}:null);}};})();"

        @JvmStatic
        fun onApproveClick(activity: DappActivity, v: View) {
            activity.metaApproveDialog?.dismiss()
        }

        @JvmStatic
        fun onActionClick(activity: DappActivity, v: View) {
            activity.showMenu()
        }

        @JvmStatic
        fun onSheetCancelClick(dialog: BottomSheetDialog, v: View) {
            dialog.dismiss()
        }

        /** Menu rows: 0 refresh, 1 copy the address, 2 open in the browser, 3 add to the like list. */
        @JvmStatic
        fun onDappClick(activity: DappActivity, position: Int, current: String, v: View) {
            // The sheet closes before any action runs.
            activity.menuDialog?.dismiss()
            when (position) {
                0 -> activity.binding.webView.reload()
                1 -> {
                    val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    clipboard.setPrimaryClip(ClipData.newPlainText("url", current))
                    Toast.makeText(activity, R.string.dapp_url_copied, Toast.LENGTH_SHORT).show()
                }
                // The exception raised when no app can open the address is caught and only logged.
                2 -> try {
                    activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(current)))
                } catch (e: Exception) {
                    Log.w(TAG, "no browser for $current")
                }
                else -> activity.showLikeDialog(current)
            }
        }

        /** Saves the page under the typed title in the like list, unless its address is there already. */
        @JvmStatic
        fun confirmLike(binding: DialogDappLikeConfirmBinding, activity: DappActivity, dialog: AlertDialog, v: View) {
            val likeUrl = binding.tvLikeUrl.text.toString()
            val title = binding.etLikeTitle.text.toString().trim()
            val items = ArrayList<DappItem>()
            val stored = PreferenceStore.readPreference(activity, "like_url_key")
            // A stored list that cannot be read counts as empty, so saving then writes a list
            // holding only this page.
            if (!stored.isNullOrEmpty()) {
                try {
                    Gson().fromJson<List<DappItem>>(stored, object : com.google.gson.reflect.TypeToken<List<DappItem>>() {}.type)
                        ?.let { items.addAll(it) }
                } catch (e: Exception) {
                    Log.w(TAG, "like list unreadable: ${e.message}")
                }
            }
            // Duplicates are checked by address only, so the same address under another title is
            // not added.
            if (items.none { it.url == likeUrl }) {
                items.add(DappItem(title, likeUrl, activity.icon ?: ""))
                PreferenceStore.writePreference(activity, "like_url_key", Gson().toJson(items))
            }
            // The saved toast shows even when the address was already listed.
            Toast.makeText(activity, R.string.dapp_like_saved, Toast.LENGTH_SHORT).show()
            dialog.dismiss()
        }

        @JvmStatic
        fun onDialogViewClick(dialog: AlertDialog, v: View?) {
            dialog.dismiss()
        }

        @JvmStatic
        fun onDialogCancelClick(activity: DappActivity, dialog: AlertDialog, v: View) {
            // The callback is cleared first, so a late confirm finds nothing to run.
            activity.passwordCallback = null
            dialog.dismiss()
            // Sends the page a 4001 refusal, if the prompt belongs to a request.
            activity.passwordRequestId?.let { activity.sendErrorToJs(it, 4001, "User rejected the request") }
            activity.passwordRequestId = null
        }

        @JvmStatic
        fun onDialogConfirmClick(activity: DappActivity, dialog: AlertDialog, v: View) {
            val password = activity.passwordInput?.text?.toString() ?: ""
            // An empty password only shows the hint, and the dialog stays open.
            if (password.isEmpty()) {
                Toast.makeText(activity, R.string.dapp_password_hint, Toast.LENGTH_SHORT).show()
                return
            }
            dialog.dismiss()
            // Taking the callback and clearing it before the call makes it run at most once.
            val callback = activity.passwordCallback
            activity.passwordCallback = null
            callback?.invoke(password)
        }

        @JvmStatic
        fun onDialogCloseClick(activity: DappActivity, dialog: AlertDialog, v: View) {
            onDialogCancelClick(activity, dialog, v)
        }

        @JvmStatic
        fun onDialogPositiveClick(dialog: AlertDialog, activity: DappActivity, v: View) {
            onDialogConfirmClick(activity, dialog, v)
        }

        @JvmStatic
        fun onDialogNegativeClick(dialog: AlertDialog, activity: DappActivity, v: View) {
            onDialogCancelClick(activity, dialog, v)
        }

        @JvmStatic
        fun onEvaluateResult(value: String?) {
            Log.d(TAG, "evaluate: $value")
        }

        @JvmStatic
        fun onScriptResult(value: String?) {
            Log.d(TAG, "script: $value")
        }

        @JvmStatic
        fun postResponse(id: String, json: String, activity: DappActivity) {
            // id goes inside single quotes, and json is inserted raw, so it must be a valid JS
            // expression.
            activity.binding.webView.evaluateJavascript(
                "window.ethereum._onResponse('$id', $json, null)", DappStringCallback.instance
            )
        }

        @JvmStatic
        fun postErrorResponse(activity: DappActivity, id: String, errorJson: String) {
            activity.binding.webView.evaluateJavascript(
                "window.ethereum._onResponse('$id', null, $errorJson)", DappStringCallback.instance
            )
        }

        @JvmStatic
        fun postFailureResponse(id: String, activity: DappActivity, message: String) {
            // Internal errors use code -32603.
            val error = JSONObject().put("code", -32603).put("message", message).toString()
            postErrorResponse(activity, id, error)
        }

        @JvmStatic
        fun scrollIntoView(view: View, container: LinearLayout) {
            view.requestFocus()
            container.requestChildFocus(view, view)
        }

        /** The pay dialog closed: the next one starts from the recommended level again. */
        @JvmStatic
        fun onDialogDismissed(activity: DappActivity, dialog: DialogInterface) {
            // Resets to 3, the recommended level, and clears the reference so the next pay dialog
            // starts fresh.
            activity.feePosition = 3
            activity.payDialog = null
        }

        /** A fee level was picked: it becomes the gas of the pending transaction. */
        @JvmStatic
        fun onDappEvent(activity: DappActivity, event: DappEvent) {
            // The picked level becomes the transaction's gas. showGasUI then recomputes the fee
            // text and dGas from it.
            activity.feePosition = event.position
            activity.cGasPrice = event.gasPrice
            activity.cGas = event.gas
            activity.showGasUI(event.gasPrice.toLong(), event.gas.toLong(), activity.chainName)
        }
    }
}
