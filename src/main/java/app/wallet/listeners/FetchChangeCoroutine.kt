/*
 * Looks up market data for the token with a -bsc suffix and clears its pending mark. When data
 * comes back, it redraws every listed row that has that contract.
 */
package app.wallet.listeners

import app.wallet.explorer.AveApi
import com.bravarex.chat.wallet.ui.AssetsListFragment

suspend fun fetchChangeCoroutine(
    tokenId: String,
    fragment: AssetsListFragment
) {
    val info = AveApi.getTokenMarket("$tokenId-bsc")
    // This runs before the result is checked, so a null result still clears the mark.
    fragment.pendingTokenIds.remove(tokenId)
    info?.let {
        fragment.adapter.data.forEachIndexed { index, coin ->
            // BNB is matched by its wrapped token contract
            val contractAddress = if (coin.name == "BNB") "0xbb4cdb9cbd36b01bd1cbaebf2de08d9173bc095c" else coin.contract_address
            if (contractAddress == tokenId) {
                fragment.adapter.notifyItemChanged(index)
            }
        }
    }
}
