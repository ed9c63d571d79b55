package com.bravarex.chat.wallet.data.bean

import java.io.Serializable

/**
 * A token contract as the chain reports it: symbol, decimals and the contract address.
 */
class ContractBean : Serializable {
    var symbol: String = ""
    var decimals: String = ""
    var contractAddr: String = ""
}
