package com.bravarex.wallet.sdk.net

import org.koin.core.context.GlobalContext
import org.koin.core.qualifier.Qualifier
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import org.koin.core.scope.ScopeDefinition

/**
 * The qualifier the wallet module's definitions (its Retrofit Apis, WalletRepository and
 * OutRepository) are registered under.
 */
val walletQualifier: Qualifier = named("Wallet")

/**
 * Root scope of the global Koin context, which must already be started.
 */
val rootScope: Scope
    get() = GlobalContext.get().getScope(ScopeDefinition.ROOT_SCOPE_ID)
