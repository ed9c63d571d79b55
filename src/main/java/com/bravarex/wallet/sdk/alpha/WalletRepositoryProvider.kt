/*
 * Looks up the WalletRepository bound under walletQualifier in rootScope again on every
 * invocation, rather than holding one instance.
 */
package com.bravarex.wallet.sdk.alpha

import com.bravarex.wallet.sdk.net.rootScope
import com.bravarex.wallet.sdk.net.walletQualifier
import com.bravarex.wallet.sdk.repo.WalletRepository

internal object WalletRepositoryProvider : () -> WalletRepository {

    override fun invoke(): WalletRepository {
        return rootScope.get(WalletRepository::class, walletQualifier, null)
    }
}
