/*
 * Loads the current address's transactions into assetsLiveData, or an empty list.
 */
package app.redpacket

import com.bravarex.chat.redpacket.ui.RedPacketViewModel

suspend fun RedPacketViewModel.getRedPacketAssets() {
    assetsLiveData.value = walletService?.queryTransactions(delegate.currentAddress() ?: "") ?: emptyList<Any>()
}
