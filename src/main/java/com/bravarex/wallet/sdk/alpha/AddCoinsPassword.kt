/*
 * Calls the password callback and writes the result into the shared cache before returning it.
 */
package com.bravarex.wallet.sdk.alpha

import kotlin.jvm.internal.Ref

suspend fun BaseWallet.addCoinsPassword(password: suspend () -> String, cachePass: Ref.ObjectRef<String>): String {
    val rePassword = password()
    cachePass.element = rePassword
    return rePassword
}
