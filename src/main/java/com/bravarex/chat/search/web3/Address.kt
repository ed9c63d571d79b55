package com.bravarex.chat.search.web3

/**
 * An account address on an EVM chain, kept as the page or the wallet wrote it ("0x" + 40 hex digits).
 */
data class Address(val value: String) {
    override fun toString(): String = value

    companion object {
        /** The zero address: a transaction to it carries the chain's own coin. */
        @JvmField
        val EMPTY = Address("0x0000000000000000000000000000000000000000")
    }
}
