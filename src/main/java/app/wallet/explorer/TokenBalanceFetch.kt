/*
 * Returns an address's ERC20 token balance as a string scaled by the contract's decimals. A
 * balanceOf eth_call over JSON-RPC comes first, and the explorer's tokenbalance action is used
 * only when that returns null.
 */
package app.wallet.explorer

import android.util.Log
import org.json.JSONArray
import org.json.JSONObject

/**
 * EVM ERC20 代币余额查询 —— 首选走 GetBlock JSON-RPC 的 `eth_call balanceOf`，失败兜底浏览器 API action=tokenbalance。
 *
 * 用法：`TokenBalanceFetch(address, contractAddress).fetch()`。
 */
class TokenBalanceFetch(private val address: String, private val contractAddress: String) {
    suspend fun fetch(): String? {
        Log.i("EvmExplorer", "[余额-代币] 优先来源=GetBlock eth_call balanceOf 地址=$address 合约=$contractAddress")
        // eth_call(to=合约, data=0x70a08231 + 去掉前两个字符后左补零到32字节的地址)
        val cleanAddr = address.substring(2).padStart(64, '0')
        // A 42-character address keeps 40 hex digits after the prefix and gains 24 leading zeros
        // to reach 64. An address under two characters makes substring throw.
        val callData = "0x70a08231$cleanAddr"
        EvmExplorer.callRpcString(
            "eth_call",
            JSONArray()
                .put(JSONObject().put("to", contractAddress).put("data", callData))
                .put("latest")
        )?.let {
            val decimals = EvmExplorer.getDecimals(contractAddress)
            // The hex reply is rewritten as a decimal integer string before formatUnits scales it.
            return EvmExplorer.formatUnits(EvmExplorer.hexToBigInteger(it).toString(), decimals)
        }
        Log.w("EvmExplorer", "[余额-代币] RPC 失败，兜底浏览器 API action=tokenbalance")
        // This path yields null unless status is "1" and result is non-blank.
        return EvmExplorer.queryEtherscan(EvmExplorer, "account", "tokenbalance") {
            it.append("&contractaddress=").append(contractAddress)
                .append("&address=").append(address)
                .append("&tag=latest")
        }?.let { json ->
            runCatching { JSONObject(json) }.getOrNull()?.takeIf { it.optString("status") == "1" }
                ?.optString("result")?.takeIf { it.isNotBlank() }
                ?.let { EvmExplorer.formatUnits(it, EvmExplorer.getDecimals(contractAddress)) }
        }
    }
}
