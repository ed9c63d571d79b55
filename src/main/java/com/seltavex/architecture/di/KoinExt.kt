package com.seltavex.architecture.di

import org.koin.core.annotation.KoinInternal
import org.koin.core.context.GlobalContext
import org.koin.core.scope.Scope

/**
 * Returns the root scope of the global Koin context, which must already be started.
 */
@OptIn(KoinInternal::class)
fun getRootScope(): Scope {
    return GlobalContext.get().scopeRegistry.rootScope
}

/**
 * The root scope of the global Koin context (property form of [getRootScope]).
 */
val rootScope: Scope
    @JvmName("rootScope")
    get() = getRootScope()
