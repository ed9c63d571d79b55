package dapp

import org.web3j.crypto.Credentials
import org.web3j.crypto.RawTransaction
import org.web3j.crypto.TransactionEncoder
import org.web3j.protocol.Web3j
import org.web3j.protocol.core.DefaultBlockParameterName
import org.web3j.utils.Numeric
import java.math.BigInteger

/**
 * Signs a DApp transaction (EIP-155, legacy gas price) with the private key and sends it through the node.
 */
object TransactionSigner {

    /** Returns the transaction hash; throws with the node's message when the node refuses it. */
    @JvmStatic
    fun sign(
        to: String, data: String, value: String, gasLimit: BigInteger, privateKey: String,
        web3j: Web3j, gasPrice: BigInteger, chainId: Long
    ): String {
        val credentials = Credentials.create(privateKey)
        val nonce = web3j.ethGetTransactionCount(credentials.address, DefaultBlockParameterName.PENDING)
            .send().transactionCount
        val amount = if (value.isEmpty() || value == "0x" || value == "0x0") BigInteger.ZERO else Numeric.toBigInt(value)
        val raw = RawTransaction.createTransaction(nonce, gasPrice, gasLimit, to, amount, data)
        val signed = Numeric.toHexString(TransactionEncoder.signMessage(raw, chainId, credentials))
        val sent = web3j.ethSendRawTransaction(signed).send()
        if (sent.hasError()) throw IllegalStateException(sent.error.message)
        return sent.transactionHash
    }
}
