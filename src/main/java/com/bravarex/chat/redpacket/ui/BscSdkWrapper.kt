package com.bravarex.chat.redpacket.ui

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.web3j.abi.FunctionEncoder
import org.web3j.abi.FunctionReturnDecoder
import org.web3j.abi.TypeReference
import org.web3j.abi.datatypes.Address
import org.web3j.abi.datatypes.DynamicArray
import org.web3j.abi.datatypes.Function
import org.web3j.abi.datatypes.generated.Uint256
import org.web3j.protocol.core.DefaultBlockParameterName
import org.web3j.protocol.core.JsonRpc2_0Web3j
import org.web3j.protocol.core.methods.request.Transaction
import org.web3j.protocol.http.HttpService
import java.io.IOException
import java.math.BigInteger

/**
 * The red-packet contract's id lists, asked of the BSC node pool of [BscRedPacketViewModel.rpcUrls].
 * A node that fails with an IOException is left for the next one, and the error goes to the
 * caller, whose retry asks again.
 */
object BscSdkWrapper {

    @Volatile
    private var node = 0

    /** Ids of the packets [address] created. */
    suspend fun getRedPacketIdsAwait(address: String): List<BigInteger> =
        queryIds("getRedPacketIdsByCreator", address)

    /** Ids of the packets [address] claimed from. */
    suspend fun getReceivedRedPacketIdsAwait(address: String): List<BigInteger> =
        queryIds("getRedPacketIdsByClaimer", address)

    private suspend fun queryIds(method: String, address: String): List<BigInteger> = withContext(Dispatchers.IO) {
        val urls = BscRedPacketViewModel.rpcUrls
        val web3j = JsonRpc2_0Web3j(HttpService(urls[node % urls.size]))
        try {
            val function = Function(method, listOf(Address(address)),
                listOf(object : TypeReference<DynamicArray<Uint256>>() {}))
            val response = web3j.ethCall(
                Transaction.createEthCallTransaction(null, BscRedPacketViewModel.CONTRACT, FunctionEncoder.encode(function)),
                DefaultBlockParameterName.LATEST
            ).send()
            if (response.hasError()) throw IllegalStateException(response.error.message)
            val decoded = FunctionReturnDecoder.decode(response.value, function.outputParameters)
            (decoded.firstOrNull() as? DynamicArray<*>)?.value?.filterIsInstance<Uint256>()?.map { it.value }
                ?: emptyList()
        } catch (e: IOException) {
            node = (node + 1) % urls.size
            throw e
        } finally {
            web3j.shutdown()
        }
    }
}
