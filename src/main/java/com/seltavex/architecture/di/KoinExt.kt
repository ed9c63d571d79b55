package com.seltavex.architecture.di

import org.koin.core.context.KoinContextHandler
import org.koin.core.scope.Scope

/**
 * Returns the root scope of the global Koin context, which must already be started.
 */
internal fun getRootScope(): Scope {
    return KoinContextHandler.get()._scopeRegistry.rootScope
}
