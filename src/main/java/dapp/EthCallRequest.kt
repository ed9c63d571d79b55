package dapp

import org.web3j.protocol.core.DefaultBlockParameter
import org.web3j.protocol.core.DefaultBlockParameterName
import java.math.BigInteger

/**
 * An eth_call a DApp page asked for; id is the page's callback id.
 */
data class EthCallRequest(
    val id: Int,
    val to: String?,
    val data: String?,
    val value: BigInteger? = null,
    val gasLimit: BigInteger? = null,
    val blockNumber: DefaultBlockParameter = DefaultBlockParameterName.LATEST
)
