package com.bravarex.chat.conversation

import app.chat.conversation.ChatWalletSync
import com.bravarex.chat.router.wallet.WalletService

/**
 * Ensures the wallet is bound for [user] through the activity's wallet service.
 */
internal suspend fun ChatActivity.ensureWalletBoundCoroutine(user: String) {
    // Suspends the caller while the chain address sync runs with walletService.
    ChatWalletSync.syncChainAddress(walletService, user)
}
