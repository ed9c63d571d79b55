package com.bravarex.chat.conversation

import app.chat.conversation.ChatWalletSync
import com.bravarex.chat.router.wallet.WalletService
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Ensures the wallet is bound for [user] through the activity's wallet service.
 */
internal suspend fun ChatActivity.ensureWalletBoundCoroutine(user: String) {
    // Suspends the caller while the chain address sync runs with walletService.
    ChatWalletSync.syncChainAddress(walletService, user)
}

/**
 * [ensureWalletBoundCoroutine] for [user] as a coroutine builder's block (a dialog's confirm
 * starts it); the continuation is not used.
 */
class EnsureWalletBoundCoroutine(
    private val activity: ChatActivity,
    private val user: String,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = activity.ensureWalletBoundCoroutine(user)
}
