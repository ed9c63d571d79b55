package com.bravarex.chat.search

import com.bravarex.wallet.sdk.net.getWalletQualifier
import com.bravarex.wallet.sdk.repo.WalletRepository
import com.seltavex.architecture.di.getRootScope

fun provideWalletRepositoryLookup(
): () -> WalletRepository {
    return {
        val bindScope = getRootScope()
        val bindScopeType = getWalletQualifier()
        bindScope.get(bindScopeType, null)
    }
}
