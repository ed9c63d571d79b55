/*
 * Unchecked exception that carries only a message string, with no wrapped cause.
 */
package com.bravarex.wallet.sdk.exception

class ImportWalletException(message: String) : RuntimeException(message)
