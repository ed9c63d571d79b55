/*
 * Hands out a new Gson instance each time it is invoked through its function type.
 */
package com.bravarex.wallet.sdk.alpha

import com.google.gson.Gson

internal object GsonProvider : () -> Gson {
    override fun invoke() = Gson()
}
