package bridge

import org.json.JSONArray

/**
 * The EIP-1193 requests a DApp page sends through the JS bridge. Each request carries the page's id,
 * which the answer (window.ethereum._onResponse) names again.
 */
interface DappRequestListener {
    fun rpcRequest(id: String, method: String, params: String)
    fun chainId(id: String)
    fun requestAccounts(id: String)
    fun switchChain(id: String, params: JSONArray)
    fun addChain(id: String, params: JSONArray)
    fun netVersion(id: String)
    fun getTransactionReceipt(id: String, params: JSONArray)
    fun signTypedData(id: String, params: JSONArray)
    fun requestSign(method: String, params: JSONArray)
    fun sendTransaction(id: String, params: JSONArray)
}
