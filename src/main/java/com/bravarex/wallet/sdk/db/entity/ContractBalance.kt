/*
 * Holds an address and its balance, both strings that default to empty.
 */
package com.bravarex.wallet.sdk.db.entity

/**
 * 合约余额
 */
class ContractBalance {
    var address: String = ""

    var balance: String = ""
}
