/*
 * Builds JSON-RPC 2.0 request bodies. Each one always has id 1 and wraps its single argument as
 * the only entry of params.
 */
package app.contract

import java.io.Serializable

/**
 * 通用合约请求结构
 */
data class ContractRequest(
    val jsonrpc: String?,
    val id: Int,
    val method: String?,
    val params: List<Any?>
) : Serializable {

    companion object {

        /**
         * 创建合约请求
         *
         * @param method 请求方法名
         * @param hex    交易Hex或请求对象
         */
        fun create(method: String?, hex: Any?): ContractRequest {
            return ContractRequest("2.0", 1, method, listOf(hex))
        }

        fun createQuery(hex: Any?): ContractRequest {
            // Query requests have the same shape, with the method fixed to Chain33.Query.
            return ContractRequest("2.0", 1, "Chain33.Query", listOf(hex))
        }
    }

}
