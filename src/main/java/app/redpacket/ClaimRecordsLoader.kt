/*
 * Fetches claim records for a numeric packet id on the IO dispatcher with RPC retry, then posts
 * the records or the error to LiveData.
 */
package app.redpacket

import com.bravarex.chat.redpacket.ui.BscRedPacketViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.math.BigInteger

suspend fun BscRedPacketViewModel.loadClaimRecords(packetId: String) {
    try {
        val records = withContext(Dispatchers.IO) {
            // A non-numeric packetId makes BigInteger throw here, and the catch below reports it.
            withRpcRetry { web3j -> getClaimRecords(web3j, BigInteger(packetId)) }
        }
        createdLiveData.value = records
    } catch (e: Exception) {
        recordsErrorLiveData.value = e
    }
}
