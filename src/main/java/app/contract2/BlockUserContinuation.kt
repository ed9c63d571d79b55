/*
 * Passes the addresses to signGroupTx with the second argument fixed at 1.
 */
package app.contract2

import app.transaction.ServerGroupApi

suspend fun ServerGroupApi.blockUserContinuation(address: List<String>) =
    signGroupTx(address, 1)
