package com.bravarex.chat.wallet.data.bean

import java.io.Serializable

/**
 * The parameters of Wallet.GetContractorInfo: the chain's [cointype], the contract [address] and
 * the query's [extend_info].
 */
data class GetContractParams(
    val cointype: String,
    val address: String,
    val extend_info: ExtendInfo
) : Serializable {

    companion object {
        fun createContractParams(cointype: String, address: String, info: ExtendInfo): GetContractParams =
            GetContractParams(cointype, address, info)
    }
}
