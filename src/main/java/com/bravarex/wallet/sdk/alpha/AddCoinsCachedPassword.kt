/*
 * Returns the cached password when one is set. Otherwise it switches to the main dispatcher to ask
 * the callback, which stores its answer in the cache.
 */
package com.bravarex.wallet.sdk.alpha

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun BaseWallet.addCoinsCachedPassword(
        cachePass: Ref.ObjectRef<String>,
        password: suspend () -> String
): String {
    return if (cachePass.element.isNotEmpty())
        cachePass.element
    else withContext(Dispatchers.Main.immediate) {
        addCoinsPassword(password, cachePass)
    }
}
