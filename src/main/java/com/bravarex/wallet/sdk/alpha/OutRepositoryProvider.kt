/*
 * Looks up the OutRepository bound under walletQualifier in rootScope on every invocation, rather
 * than keeping one instance itself.
 */
package com.bravarex.wallet.sdk.alpha

import com.bravarex.wallet.sdk.net.rootScope
import com.bravarex.wallet.sdk.net.walletQualifier
import com.bravarex.wallet.sdk.repo.OutRepository

internal object OutRepositoryProvider : () -> OutRepository {

    override fun invoke(): OutRepository {
        return rootScope.get(OutRepository::class, walletQualifier, null)
    }
}
