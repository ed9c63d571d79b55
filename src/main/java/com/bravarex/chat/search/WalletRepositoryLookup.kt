/*
 * Returns a lambda that, on each call, resolves the WalletRepository registered under
 * walletQualifier in the root scope.
 */
package com.bravarex.chat.search

import com.bravarex.wallet.sdk.net.walletQualifier
import com.bravarex.wallet.sdk.repo.WalletRepository
import com.seltavex.architecture.di.getRootScope

fun provideWalletRepositoryLookup(
): () -> WalletRepository {
    return {
        val bindScope = getRootScope()
        val bindScopeType = walletQualifier
        bindScope.get(bindScopeType, null)
    }
}
