/*
 * Fetches the wallet's browser URL for a platform into sendText.
 */
package app.redpacket

import com.bravarex.chat.redpacket.ui.RedPacketViewModel
import com.bravarex.wallet.sdk.BWallet

suspend fun RedPacketViewModel.getBrowserUrl(platform: String) {
        sendText.value = BWallet.get().getBrowserUrl(platform)
    }
