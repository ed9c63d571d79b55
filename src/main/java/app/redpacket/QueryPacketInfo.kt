/*
 * Builds one red packet's details for one user. It fetches the base info first, then runs the
 * symbol, decimals and claimed-status lookups concurrently, and reads claim records only once the
 * user is known to have claimed. It returns a copy of the base info with those fields filled in.
 */
package app.redpacket

import com.bravarex.chat.redpacket.ui.BscRedPacketViewModel
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import org.web3j.protocol.Web3j
import java.math.BigInteger

/**
 * 查询红包详情，聚合多次 RPC：
 *  - getRedPacketInfo（红包基本信息）
 *  - getClaimRecords（领取记录列表）
 *  - isRedPacketClaimed（当前用户是否已领）
 *  - getRedPacketTokenSymbol（代币 symbol，为空时为 BNB）
 *  - getTokenDecimals（代币精度，原生币为 18）
 */
class QueryPacketInfo(
    private val packetId: String,
    private val model: BscRedPacketViewModel,
    private val myAddress: String
) {
    suspend operator fun invoke(web3j: Web3j): BscPacketInfo {
        // Throws NumberFormatException for a non-decimal id, before any RPC is made.
        val id = BigInteger(packetId)
        // Fetched before the async block because the decimals lookup needs base.token.
        val base = model.getRedPacketInfo(web3j, id)
        // If any async lookup fails, its siblings are cancelled and the exception propagates to
        // the caller.
        return coroutineScope {
            val tokenSymDeferred = async { model.getRedPacketTokenSymbol(web3j, id).ifEmpty { "BNB" } }
            val decimalsDeferred = async { 
                // The zero address marks the native coin, so it gets 18 without an RPC.
                if (base.token == "0x0000000000000000000000000000000000000000") 18 
                else model.getTokenDecimals(web3j, base.token)
            }
            val claimedDeferred = async { 
                // An empty address short-circuits to false and skips the RPC.
                myAddress.isNotEmpty() && model.isRedPacketClaimed(web3j, id, myAddress)
            }
            
            val claimed = claimedDeferred.await()
            val claimedAmount = if (claimed && myAddress.isNotEmpty()) {
                val records = model.getClaimRecords(web3j, id)
                // The address match ignores case; with no matching record the amount is zero.
                records.firstOrNull { it.address.equals(myAddress, ignoreCase = true) }?.amount ?: BigInteger.ZERO
            } else BigInteger.ZERO

            base.copy(
                isClaimed = claimed,
                claimedAmount = claimedAmount,
                tokenSymbol = tokenSymDeferred.await(),
                tokenDecimals = decimalsDeferred.await()
            )
        }
    }
}
