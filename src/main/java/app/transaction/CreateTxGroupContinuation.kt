/*
 * Runs the signer's creatTxGroup on two transactions and a fee, and wraps the outcome in a Result;
 * any thrown Exception becomes Result.Error.
 */
package app.transaction

import com.seltavex.architecture.data.Result

fun createTxGroupContinuation(source: TransactionSource, tx1: String, tx2: String, fee: Long): Result<*> {
    return try {
        Result.Success(source.signer.creatTxGroup(tx1, tx2, fee))
    } catch (e: Exception) {
        Result.Error(
            e
        )
    }
}
