/*
 * Builds and shows the confirmation dialog for a pending DApp transaction inside DappActivity. It
 * fills the views from the transaction and the chain's stored coin and sets fee defaults on
 * activity fields. It then loads network fees: BTY through GasFetchCoroutine, other chains by
 * querying the node on the IO dispatcher and writing the results back on the main thread. The
 * dialog is shown without waiting for those results, and its buttons and fee rows hand off to
 * listener classes.
 */
package com.bravarex.chat.search

import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.lifecycleScope
import dapp.EthKeyDeriver
import dapp.DappEvent
import dapp.PendingTransaction
import app.listeners.DappApproveDialogListener
import app.listeners.DappClickListener
import app.listeners.DappFeeClickListener
import com.bravarex.chat.R
import com.bravarex.chat.search.web3.Address
import java.math.BigInteger
import kotlin.math.pow
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.web3j.protocol.core.DefaultBlockParameterName
import org.web3j.protocol.core.JsonRpc2_0Web3j
import org.web3j.protocol.http.HttpService

/**
 * When pendingTransaction is null, only the layout is inflated and no dialog is shown.
 */
fun DappActivity.payDialogCoroutine(pendingTransaction: PendingTransaction?) {
    val view = LayoutInflater.from(this).inflate(R.layout.fragment_session_request, null)
    val ivDapp = view.findViewById<ImageView>(R.id.iv_dapp_icon)
    val tvName = view.findViewById<TextView>(R.id.tv_dapp_name)
    val tvInfo = view.findViewById<TextView>(R.id.tv_dapp_url)
    ivDapp.visibility = View.GONE
    val txtPayText = view.findViewById<TextView>(R.id.tv_pay_msg)
    val txtPayCcy = view.findViewById<TextView>(R.id.tv_value)
    val txtInmAddress = view.findViewById<TextView>(R.id.tv_out_address)
    val txtOutAddress = view.findViewById<TextView>(R.id.tv_in_address)
    // These three views are kept on the activity rather than as locals, so they stay reachable
    // after this function returns.
    tvFee = view.findViewById(R.id.tv_fee)
    tvWCFee = view.findViewById(R.id.tv_wc_fee)
    tvLevel = view.findViewById(R.id.tv_level)
    val cancel = view.findViewById<TextView>(R.id.tv_cancel)
    val affirm = view.findViewById<Button>(R.id.btn_next)
    val llFee = view.findViewById<LinearLayout>(R.id.ll_set_fee)
    pendingTransaction?.let { pData ->
        try {
            // Sets default fee tier 3 and a gas cap of 16,000,000; the non-BTY path sets cGas to
            // the same value again once the node replies.
            feePosition = 3
            cGas = BigInteger.valueOf(16000000L)
            setLevel(tvLevel)
            origGas = pData.gasLimit


            // The fallback gas price of 5,000,000,000 is set only when none exists yet, so a price
            // kept from earlier is not overwritten.
            if (origGasPirce == null) {
                origGasPirce = BigInteger.valueOf(5000000000L)
            }
            val bczAmountRaw = pData.value.toString()
            val bczAmount = if (bczAmountRaw != "0") {
                // 去掉末 10 位后再除以 10^8；不足 10 位的金额按 0 处理
                val bigAmount = if (bczAmountRaw.length > 10) bczAmountRaw.substring(0, bczAmountRaw.length - 10).toLong() else 0L
                // Example: a value of 1500000000000000000 keeps 150000000, which divided by 10^8
                // gives 1.5 before formatting to 8 decimals.
                val pow10 = 10.0.pow(8.0)
                (bigAmount / pow10).toString().formatDecimal(8)
            } else {
                "0"
            }
            chainName = EthKeyDeriver.chainNames[chainId]
            val coinKey = EthKeyDeriver.coinKeys[chainId]
            // The local address comes only from a stored coin found by the chain's coin key; when
            // there is none, currentAddress, address and nodeUrl keep their earlier values.
            val localAddress = coinKey?.let { key -> EthKeyDeriver.CoinLookup.findCoin(key)?.address }
            if (localAddress != null) {
                this.currentAddress = localAddress
                address = Address(localAddress)
                nodeUrl = resolveNodeUrl(chainId)
            }
            tvName.text = EthKeyDeriver.chainSymbols[chainId].toString()
            tvInfo.text = this.url

            // On BNB, an empty recipient is labelled with the chain name and any other recipient
            // is labelled USDT.
            if (chainName == "BNB") {
                if (pData.recipient == Address.EMPTY) {
                    txtPayCcy.text = "$bczAmount $chainName"
                } else {
                    txtPayCcy.text = "$bczAmount USDT"
                }
            } else {
                txtPayCcy.text = "$bczAmount $chainName"
            }
            txtInmAddress.text = address.toString()
            txtOutAddress.text = pData.recipient.toString()

            txtPayText.text = "$chainName ${getString(R.string.home_transfer)}"

            // BTY hands fee loading to GasFetchCoroutine on the IO dispatcher; every other chain
            // queries the node directly in the branch below.
            if (chainName == "BTY") { // BTY 链特殊处理
                lifecycleScope.launch(Dispatchers.IO) {
                    GasFetchCoroutine(this@payDialogCoroutine, null).run()
                }
            } else {
                // 此处不指定手续费档位
                val dGear: DappEvent? = null
                lifecycleScope.launch(Dispatchers.IO) {
                    try {
                        // Gets the gas price, the nonce at the latest block and a gas limit from
                        // resolveGasLimit, in that order and off the main thread.
                        val nodeUrl = resolveNodeUrl(chainId)
                        val httpService = HttpService(nodeUrl)
                        val web3j = JsonRpc2_0Web3j(httpService)
                        val netPrice = getNetworkGasPrice(web3j, nodeUrl, currentChainId)
                        val txCount = web3j.ethGetTransactionCount(address.toString(), DefaultBlockParameterName.LATEST).send()
                        val fromAddr = address.toString()
                        val toAddr = pData.recipient.toString()
                        val amountBch = pData.value
                        val gLimit = resolveGasLimit(web3j, fromAddr, toAddr, amountBch, pData.data, pData.gasLimit).toLong()
                        // Activity fields are written back on the main thread so fee state and UI
                        // change together; this may happen after the dialog is already showing.
                        withContext(Dispatchers.Main) {
                            gasPrice = netPrice.toLong(); this@payDialogCoroutine.origGasPirce = netPrice
                            count = txCount.transactionCount.toLong()
                            this@payDialogCoroutine.origGas = BigInteger.valueOf(gLimit)
                            // 未指定档位时使用网络 gasPrice 和默认 gas 上限
                            if (dGear == null) {
                                cGasPrice = netPrice
                                cGas = BigInteger.valueOf(16000000L)
                                showGasUI(
                                    cGasPrice.toLong(),
                                    cGas.toLong(),
                                    chainName
                                )
                            } else {
                                showGasUI(
                                    dGear.gasPrice.toLong(),
                                    dGear.gas.toLong(),
                                    chainName
                                )
                            }
                        }
                    } catch (e: Exception) {
                        // On any failure the defaults set above stay in place and only the stack
                        // trace is logged.
                        e.printStackTrace()
                    }
                }
            }

            val dialog = AlertDialog.Builder(this)
                .setView(view)
                .create()
            dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
            payDialog = dialog
            // Not cancelable, so the back key or a tap outside does not dismiss it.
            payDialog?.setCancelable(false)
            payDialog?.show()

            // Both buttons use DappFeeClickListener with the same transaction; only the last
            // argument, 0 or 1, tells cancel and confirm apart.
            cancel.setOnClickListener(DappFeeClickListener(this, pData, 0))
            affirm.setOnClickListener(DappFeeClickListener(this, pData, 1))

            setLevel(tvLevel)
            llFee.setOnClickListener(DappApproveDialogListener(this, 1))
            // WC交易fee
            tvWCFee?.setOnClickListener(DappClickListener(this, 1))
        } catch (e: Exception) {
            // An exception thrown before show() leaves the dialog unshown and is only logged.
            e.printStackTrace()
        }
    }
}
