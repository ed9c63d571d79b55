package com.bravarex.chat.search

import com.bravarex.wallet.sdk.db.entity.PWallet

class ShowMsgPasswordCoroutine(
    private val wallet: PWallet,
    private val activity: DappActivity,
    private val password: String,
    private val callbackId: Int,
    private val data: String,
) {

    /**
     * Failures are only logged; the caller gets no error.
     */
    suspend operator fun invoke() {
        try {
            activity.sendMsgTrans(password, callbackId, data)
        } catch (e: Exception) { e.printStackTrace() }
    }
}
