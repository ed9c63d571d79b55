/*
 * Answers the wallet requests that a DApp page sends through a JavaScript bridge, on behalf of a
 * DappActivity that holds the wallet address, current chain and RPC settings. Simple queries
 * (chain id, accounts, net version, chain add and switch) reply at once through activity.sendToJs
 * or an error call keyed by the request id. RPC passthrough and receipt lookups run on new
 * threads. Signing and paying open a confirmation dialog whose listeners finish the request later.
 * Switching and adding accept only chain ids 56 and 3345, and callRpc in the companion tries each
 * node in turn and stores the index of the one that answered in the activity's rpcNodeIndex, so
 * later calls start there.
 */
package com.bravarex.chat.search

import android.util.Log
import android.view.LayoutInflater
import android.view.View

import androidx.appcompat.app.AlertDialog

import bridge.DappRequestListener

import com.bravarex.chat.R
import com.bravarex.chat.databinding.MetaApproveBinding
import com.bravarex.chat.databinding.MetaSignBinding

import java.math.BigDecimal
import java.math.BigInteger
import java.math.RoundingMode
import java.util.concurrent.TimeUnit

import kotlin.concurrent.thread

import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

import app.click2.MultiClickListener
import app.listeners.DappApproveDialogListener
import app.listeners.DappChainSwitchListener
import app.listeners.DappClickListener
import app.listeners.DappPayConfirmListener
import app.listeners.DappSwitchRejectListener

import org.json.JSONArray
import org.json.JSONObject
import org.json.JSONTokener
import org.web3j.abi.FunctionEncoder
import org.web3j.abi.FunctionReturnDecoder
import org.web3j.abi.datatypes.Function
import org.web3j.protocol.core.DefaultBlockParameterName
import org.web3j.protocol.core.JsonRpc2_0Web3j
import org.web3j.protocol.core.methods.request.Transaction
import org.web3j.protocol.http.HttpService
import org.web3j.utils.Numeric

import app.chat.listener.ActionClickListener

/**
 * DApp JS Bridge 请求处理器
 */
class DappBridgeHandler(@JvmField val activity: DappActivity) : DappRequestListener {

    /**
     * Content type for the JSON-RPC bodies that callRpc posts to the nodes.
     */
    private val jsonMediaType: MediaType = "application/json; charset=utf-8".toMediaType()

    /**
     * Each call starts a new thread running RpcCall, which is given the handler, method, raw
     * params string, activity and id, so the JS reply is sent from that worker and not from this
     * method.
     */
    override fun rpcRequest(id: String, method: String, params: String) {
        // 在子线程中执行 RPC 请求
        thread(block = RpcCall(this, method, params, activity, id))
    }

    /**
     * Reports the chain id as a quoted hex string: 0x38 is 56, and every other currentChainId
     * value is reported as 0xD11, which is 3345.
     */
    override fun chainId(id: String) {
        try {
            val chainIdHex = if (activity.currentChainId == "56") "0x38" else "0xD11"
            activity.sendToJs(id, "\"$chainIdHex\"")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Replies with a one-element JSON array holding the activity's address, quoted, as the account
     * list.
     */
    override fun requestAccounts(id: String) {
        try {
            val accountsJson = "[\"${activity.address}\"]"
            activity.sendToJs(id, accountsJson)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Long.decode accepts hex such as "0x38" or "0xd11" and plain decimal, so the id is normalised
     * to decimal (for example "56" or "3345") before it is compared with currentChainId. A value
     * it cannot parse gets error 4200, and any chain other than 56 or 3345 gets 4902. Asking for
     * the chain already in use replies null without showing a dialog.
     */
    override fun switchChain(id: String, params: JSONArray) {
        val reqChainId = params.getJSONObject(0).getString("chainId")
        val decimalChainId: String
        try {
            decimalChainId = java.lang.Long.decode(reqChainId).toString()
        } catch (e: Exception) {
            activity.sendErrorToJs(id, 4200, "Invalid chain ID format")
            return
        }
        if (decimalChainId != "56" && decimalChainId != "3345") {
            activity.sendErrorToJs(id, 4902, "Only BSC(56) and Chain(3345) are supported.")
            return
        }

        if (decimalChainId == activity.currentChainId) {
            activity.sendToJs(id, "null")
            return
        }

        // 弹框提示用户切换网络
        AlertDialog.Builder(activity)
            .setTitle(activity.getString(R.string.chat_switch_network))
            .setMessage(activity.getString(R.string.chat_switch_network_msg, chainDisplayName(activity.currentChainId), chainDisplayName(decimalChainId)))
            .setPositiveButton(activity.getString(R.string.chat_confirm), DappChainSwitchListener(this, id, decimalChainId, reqChainId))
            .setNegativeButton(activity.getString(R.string.cancel), DappSwitchRejectListener(activity, id))
            .setCancelable(false)
            .show()
    }

    /**
     * Nothing is registered here. A chain id that decodes to 56 or 3345 is acknowledged with null,
     * and every other id, an unparsable id or a malformed params array is answered with error
     * 4200.
     */
    override fun addChain(id: String, params: JSONArray) {
        try {
            val reqChainId = params.getJSONObject(0).optString("chainId", "")
            val decimalChainId: String
            try {
                decimalChainId = java.lang.Long.decode(reqChainId).toString()
            } catch (e: Exception) {
                activity.sendErrorToJs(id, 4200, "Invalid chain ID format")
                return
            }
            
            if (decimalChainId == "56" || decimalChainId == "3345") {
                activity.sendToJs(id, "null")
            } else {
                activity.sendErrorToJs(id, 4200, "Only BSC(56) and BUB(3345) are supported.")
            }
        } catch (e: Exception) {
            activity.sendErrorToJs(id, 4200, "Failed to add chain: ${e.message}")
        }
    }

    /**
     * Unlike chainId, this returns the current chain id as a quoted decimal string, such as "56".
     */
    override fun netVersion(id: String) {
        val chainId = activity.currentChainId
        activity.sendToJs(id, "\"$chainId\"")
    }

    /**
     * optString returns an empty string when index 0 is missing, so a missing hash and an empty
     * hash are both rejected before any thread is started.
     */
    override fun getTransactionReceipt(id: String, params: JSONArray) {
        val txHash = params.optString(0)
        if (txHash.isNullOrEmpty()) {
            activity.sendToJsError(id, "Invalid transaction hash")
            return
        }

        thread(block = TxReceiptFetcher(this, txHash, activity, id))
    }

    /**
     * The typed data must contain domain.chainId, domain.verifyingContract and
     * message.details.amount. If any is missing, or the JSON does not parse, a JSONException is
     * caught below and the page receives "Unsupported typed data request" with no dialog shown.
     */
    override fun signTypedData(id: String, params: JSONArray) {
        // 类型化数据授权签名弹框
        try {
            val dialogBinding = MetaApproveBinding.inflate(LayoutInflater.from(activity))
            val address = params.getString(0)
            val typedDataJsonString = params.getString(1)
            val typedDataObj = JSONObject(typedDataJsonString)
            
            val domain = typedDataObj.getJSONObject("domain")
            val message = typedDataObj.getJSONObject("message")
            val chainId = domain.getString("chainId")
            val verifyingContract = domain.getString("verifyingContract")
            val amount = message.getJSONObject("details").getString("amount")
            
            dialogBinding.verifyingContract.text = activity.getString(R.string.chat_contract_addr_label, verifyingContract)
            // An amount of 10^30 or more shows the "unlimited" text, and smaller amounts are shown
            // as the raw string.
            if (isUnlimitedAmount(amount)) {
                dialogBinding.amount.text = activity.getString(R.string.chat_unlimited)
            } else {
                dialogBinding.amount.text = amount
            }
            
            // Only "56" is given a readable name here. Any other chain id is shown as it appears
            // in the domain.
            val chainStr = if (chainId == "56") "BNB Smart Chain" else chainId
            dialogBinding.chainId.text = chainStr.toString()
            dialogBinding.outAddress.text = address.toString()
            
            dialogBinding.cancel.setOnClickListener(DappApproveDialogListener(activity, 2))
            // Confirm passes the unparsed typed-data JSON and the request id to
            // ActionClickListener. Cancel uses DappApproveDialogListener with mode 2.
            dialogBinding.nextButton.setOnClickListener(ActionClickListener(activity, typedDataJsonString, id))
            
            // The dialog is kept in activity.metaApproveDialog and made non-cancelable, so it
            // closes only through its buttons.
            activity.metaApproveDialog = AlertDialog.Builder(activity)
                .setView(dialogBinding.root)
                .create()
            activity.metaApproveDialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
            activity.metaApproveDialog?.setCancelable(false)
            activity.metaApproveDialog?.show()
        } catch (e: Exception) {
            e.printStackTrace()
            activity.sendToJsError(id, "Unsupported typed data request")
        }
    }

    /**
     * No request id is passed here. The method name and params go to PasswordHandler, which
     * receives the password prompt's result from activity.requestPassword.
     */
    override fun requestSign(method: String, params: JSONArray) {
        // 需要密码的签名请求交给 PasswordHandler 处理
        activity.requestPassword(method, PasswordHandler(activity, params, method))
    }

    /**
     * The summary is built from the first transaction object: "to" is required, while data
     * defaults to "0x" and value to "0x0". Gas price and gas limit are then worked out, the amount
     * and fee text are filled in, and a non-cancelable pay dialog is shown whose confirm button
     * carries everything needed to send.
     */
    override fun sendTransaction(id: String, params: JSONArray) {
        // 交易确认弹框：解析交易参数并预估手续费
        val dialogBinding = MetaSignBinding.inflate(LayoutInflater.from(activity))
        val txObj = params.getJSONObject(0)
        val to = txObj.getString("to")
        val data = txObj.optString("data", "0x")
        val valueHex = txObj.optString("value", "0x0")
        
        var gasLimit = BigInteger("21000")
        var gasPrice = BigInteger.ZERO
        
        // The two prefixes are the function selectors of a token approve and a token transfer
        // call. They only change the labels shown and whether the spender is read.
        val isApprove = data.startsWith("0x095ea7b3")
        val isTransfer = data.startsWith("0xa9059cbb")
        var tokenOrSpender = ""
        // 138 characters is "0x", an 8-character selector and two 64-character argument words. For
        // such calldata, the last word is read as the amount. Shorter data gives 0.
        val hexValue = if (data.length >= 138) data.substring(data.length - 64) else "0"
        val valueDec = BigInteger(hexValue, 16)
        
        var amountDisplay = ""
        val decimals = BigDecimal.TEN.pow(18)
        // Exact division by 10^18 always terminates, so no scale is needed. For example, a last
        // word of 1500000000000000000 is shown as 1.5.
        amountDisplay = BigDecimal(valueDec).divide(decimals).toPlainString()
        
        if (isApprove) {
            dialogBinding.value.text = activity.getString(R.string.dapp_nonono).toString()
            dialogBinding.inValue.text = activity.getString(R.string.dapp_approve).toString()
            dialogBinding.outValue.text = activity.getString(R.string.dapp_out).toString()
        } else if (isTransfer) {
            dialogBinding.inValue.text = activity.getString(R.string.home_receipt_address).toString()
            dialogBinding.outValue.text = activity.getString(R.string.wc_pay_address).toString()
        }
        
        if (isApprove && data.length >= 74) {
            // Characters 34 to 73 skip "0x", the selector and 24 zero-padding characters, leaving
            // the 40-hex-digit address in the first argument.
            tokenOrSpender = "0x" + data.substring(34, 74)
        }

        // 使用当前 RPC 节点预估 Gas Price
        val web3 = JsonRpc2_0Web3j(HttpService(activity.currentRpcUrl))
        val nodePrice = activity.getNetworkGasPrice(web3, activity.currentRpcUrl, activity.currentChainId)
        gasPrice = nodePrice
        
        // 非 BSC 链的 Gas Price 上浮 1.2 倍
        if (activity.currentChainId != "56") {
            gasPrice = gasPrice.multiply(BigInteger.valueOf(120)).divide(BigInteger.valueOf(100))
        }

        // The page's own "gas" field is passed when it parses, and null otherwise. A value of
        // "0x0" or an empty string is sent as zero wei.
        val resolvedGasLimit = activity.resolveGasLimit(
            web3, activity.address.toString(), to,
            if (valueHex.isEmpty() || valueHex == "0x0") BigInteger.ZERO else Numeric.toBigInt(valueHex),
            data, runCatching { Numeric.toBigInt(txObj.optString("gas", "")) }.getOrNull()
        )
        gasLimit = resolvedGasLimit

        // These activity fields hold the fee settings for later steps. On chain 56, cGasPrice is
        // fixed at 70000000 wei whatever the node reported, while other chains use the raised
        // price computed above.
        activity.feePosition = 3
        activity.cGas = gasLimit
        activity.cGasPrice = if (activity.currentChainId == "56") BigInteger.valueOf(70000000) else gasPrice

        val valueInWei = BigDecimal(BigInteger(valueHex.replace("0x", ""), 16))
        // The native amount is divided by activity.va18 to 18 decimal places, and trailing zeros
        // are removed for display.
        val display = valueInWei.divide(BigDecimal(activity.va18), 18, RoundingMode.HALF_UP).stripTrailingZeros()
        
        dialogBinding.outAddress.text = activity.address.toString()
        dialogBinding.inAddress.text = to
        
        var totals = ""
        try {
            // Calldata means a contract call: symbol() is read from the "to" address with
            // eth_call, and the text becomes the last-word amount followed by the symbol. If that
            // call fails, the value label keeps whatever it had. Plain transfers show the native
            // amount with BNB on chain 56 and BUB otherwise.
            if (data.isNotEmpty() && data != "0x") {
                // 使用 to（代币合约）查询代币符号
                val tokenContract = to
                try {
                    val symbolFunc = Function("symbol", emptyList(), listOf(Utf8StringTypeRef()))
                    val enData = FunctionEncoder.encode(symbolFunc)
                    val txCall = Transaction.createEthCallTransaction(null, tokenContract, enData)
                    val call = web3.ethCall(txCall, DefaultBlockParameterName.LATEST).send()
                    val decoded = FunctionReturnDecoder.decode(call.value, symbolFunc.outputParameters)
                    if (decoded.isNotEmpty()) {
                        val symbol = decoded[0].value.toString()
                        dialogBinding.value.text = amountDisplay + symbol
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else {
                dialogBinding.value.text = display.toPlainString() + if (activity.currentChainId == "56") "BNB" else "BUB"
            }
            
            // The fee is gasPrice times gasLimit in wei. For example, 6000000000 × 21000 =
            // 126000000000000, then divided by va18 for display. The gas price is divided by va9
            // to 8 decimal places for the GWEI figure.
            val feeDec = BigDecimal(gasPrice).multiply(BigDecimal(gasLimit))
            val totalFee = feeDec.divide(BigDecimal(activity.va18), 18, RoundingMode.HALF_UP).stripTrailingZeros()
            val priceGwei = BigDecimal(gasPrice).divide(BigDecimal(activity.va9), 8, RoundingMode.HALF_UP).stripTrailingZeros()
            val feeSym = if (activity.currentChainId == "56") "BNB" else "BUB"
            totals = totalFee.toPlainString() + " " + feeSym + " = GasLimit(" + gasLimit + ") * GasPrice(" + priceGwei.toPlainString() + " GWEI)"
            
            dialogBinding.fee.text = totalFee.toPlainString() + " " + feeSym
            dialogBinding.wcFee.text = totals
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // When activity.customChain() is true, the starting gas values and fee views are handed to
        // the activity, and the fee row is shown so the user can pick a fee level through
        // DappClickListener.
        if (activity.customChain()) {
            activity.origGasPirce = gasPrice
            activity.origGas = resolvedGasLimit
            activity.chainName = if (activity.currentChainId == "56") "BNB" else "BUB"
            activity.tvFee = dialogBinding.fee
            activity.tvWCFee = dialogBinding.wcFee
            activity.tvLevel = dialogBinding.level
            dialogBinding.feeLayout.visibility = View.VISIBLE
            activity.setLevel(dialogBinding.level)
            dialogBinding.feeLayout.setOnClickListener(DappClickListener(activity, 2))
            dialogBinding.wcFee.setOnClickListener(DappApproveDialogListener(activity, 3))
        }

        // Confirm receives the raised gasPrice, not cGasPrice, together with the resolved gas
        // limit, the raw value hex and the same web3 client. Cancel answers the request through
        // MultiClickListener with its id.
        dialogBinding.cancel.setOnClickListener(MultiClickListener(activity, id))
        dialogBinding.nextButton.setOnClickListener(
            DappPayConfirmListener(activity, gasPrice, gasLimit, to, data, valueHex, web3, id)
        )
        
        activity.metaPayDialog = AlertDialog.Builder(activity).setView(dialogBinding.root).create()
        activity.metaPayDialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
        activity.metaPayDialog?.setCancelable(false)
        activity.metaPayDialog?.show()
    }

    // -----------------------------------------------------------------------
    // Helpers
    // -----------------------------------------------------------------------

    fun chainDisplayName(chainId: String): String {
        if (chainId == "56") return "BNB Smart Chain"
        if (chainId == "3345") return "BUB Chain"
        return ""
    }

    /**
     * The input must be a decimal string. Hex, empty, or other non-numeric text throws inside the
     * try and counts as limited. For example, "1000000" is false, 10^30 and 2^256-1 are true, and
     * a negative value is false.
     */
    fun isUnlimitedAmount(amount: String): Boolean {
        return try {
            val big = BigInteger(amount)
            val maxUint160 = BigInteger.valueOf(2).pow(160).subtract(BigInteger.ONE)
            val maxUint256 = BigInteger.valueOf(2).pow(256).subtract(BigInteger.ONE)
            val largeAmount = BigInteger.valueOf(10).pow(30)
            big == maxUint160 || big == maxUint256 || big >= largeAmount
        } catch (e: Exception) {
            false
        }
    }

    companion object {

        // 依次尝试各节点，成功后记住该节点索引
        fun callRpc(handler: DappBridgeHandler, method: String, params: String): JSONObject? {
            val nodes = if (handler.activity.currentChainId == "56") {
                DappActivity.BSC_RPC_NODES
            } else {
                // Chains other than 56 have only the single node from getWEB3_BUB_NODE, so there
                // is no fallback node for them.
                listOf(handler.activity.getWEB3_BUB_NODE())
            }
            val httpClient = OkHttpClient.Builder()
                .connectTimeout(10L, TimeUnit.SECONDS)
                .readTimeout(15L, TimeUnit.SECONDS)
                .build()
            for (attempt in nodes.indices) {
                val node = nodes[(handler.activity.rpcNodeIndex + attempt) % nodes.size]
                try {
                    val payload = JSONObject()
                    payload.put("jsonrpc", "2.0")
                    payload.put("id", attempt)
                    payload.put("method", method)
                    // The params string is parsed, so it may be a JSON array or object. If it
                    // cannot be parsed, every node attempt throws and is logged, and the method
                    // returns null.
                    payload.put("params", JSONTokener(params).nextValue())
                    val buildPayload = payload.toString()
                    val buildRequest = Request.Builder()
                    buildRequest.url(node)
                    buildRequest.post(buildPayload.toRequestBody(handler.jsonMediaType))
                    val execute = httpClient.newCall(buildRequest.build()).execute()
                    // use closes the response, including when the method returns early from inside
                    // the block.
                    execute.use {
                        if (!execute.isSuccessful) {
                            Log.w("DappRpc", "RPC $method HTTP ${execute.code} @ $node")
                        } else {
                            val resp = execute.body?.string()
                            if (resp == null) {
                                Log.w("DappRpc", "RPC $method 空响应 @ $node")
                            } else {
                                val json = JSONObject(resp)
                                // A JSON-RPC "error" reply counts as an answer: it is returned and
                                // stops the rotation. Only a non-2xx status, an empty body,
                                // unparsable JSON, a reply with neither key, or a network
                                // exception moves on to the next node.
                                if (json.has("result") || json.has("error")) {
                                    handler.activity.rpcNodeIndex = (handler.activity.rpcNodeIndex + attempt) % nodes.size
                                    Log.d("DappRpc", "RPC $method 成功 @ $node")
                                    return json
                                } else {
                                    Log.w("DappRpc", "RPC $method 无 result/error @ $node")
                                }
                            }
                        }
                    }
                } catch (e: Exception) {
                    Log.w("DappRpc", "RPC $method 失败 @ $node: ${e.message}")
                }
            }
            Log.e("DappRpc", "RPC $method 所有节点均失败")
            return null
        }
    }
}
