package com.bravarex.wallet.sdk.bean

/**
 * How the wallet library names a coin: its coin type (the chain it signs for), the token symbol
 * (empty for a chain's own coin) and, for coins of a parallel chain, the executor its transfers go
 * through as a fee-paid group (proxy).
 */
data class NewChain(
    var cointype: String,
    var tokenSymbol: String,
    var exer: String = "",
    var proxy: Boolean = false
)
