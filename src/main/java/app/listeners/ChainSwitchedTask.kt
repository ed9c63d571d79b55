package app.listeners

import com.bravarex.chat.search.DappActivity

/**
 * Runs on the WebView's thread once the user agreed to switch the DApp to chain decimalId: answers the
 * page's wallet_switchEthereumChain request id and tells the page the new chain (targetHex, as it asked).
 */
class ChainSwitchedTask(
    private val activity: DappActivity,
    private val targetHex: String,
    private val decimalId: String,
    private val id: String
) : Runnable {
    override fun run() {
        activity.nodeUrl = activity.currentRpcUrl
        activity.chainId = decimalId.toLong()
        activity.sendToJs(id, "null")
        activity.binding.webView.evaluateJavascript(
            "window.ethereum._onChainChanged && window.ethereum._onChainChanged('$targetHex')", null
        )
    }
}
