/*
 * Fills a request DSL that fetches one transaction from the wallet repository by coin type, token
 * symbol, contract address and transaction id. On success it stores the returned TransactionInfo
 * in model.transactionInfo.
 */
package app.wallet.listeners

import com.bravarex.chat.wallet.data.bean.TransactionInfo
import com.bravarex.chat.wallet.ui.WalletViewModel
import com.seltavex.architecture.mvvm.RequestDSL

class TransactionByIdRequest(private val model: WalletViewModel,
                             private val cointype: String,
                             private val tokensymbol: String,
                             private val contractAddress: String,
                             private val txid: String) : (RequestDSL<TransactionInfo>) -> Unit {
    override fun invoke(dsl: RequestDSL<TransactionInfo>) {
        dsl.onRequest {
            // The five constructor values are passed to getTransactionById unchanged and in
            // declaration order.
            model.walletRepository.getTransactionById(
                    cointype,
                    tokensymbol,
                    contractAddress,
                    txid)
        }
        dsl.onSuccess {
            model.transactionInfo.value = it
        }
    }

}
