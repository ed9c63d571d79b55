/*
 * Exposes two suspend functions, each passing its arguments unchanged to one Apis request run
 * inside apiCall.
 */
package com.bravarex.wallet.sdk.repo

import com.bravarex.wallet.sdk.api.Apis
import com.bravarex.wallet.sdk.net.apiCall

class OutRepository(private val apis: Apis) {

    suspend fun getMiner(name: String) = apiCall { apis.getMinerList(name) }

    suspend fun getWithHold(paltform: String, coinName: String) = apiCall { apis.getWithHold(paltform, coinName) }

}
