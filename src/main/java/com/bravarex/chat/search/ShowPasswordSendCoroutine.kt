package com.bravarex.chat.search

import dapp.CreatedTransaction

class ShowPasswordSendCoroutine(
    private val activity: DappActivity,
    private val password: String,
    private val createTran: CreatedTransaction,
) {

    /**
     * Send failures are only logged, so the caller sees none.
     */
    suspend operator fun invoke() {
        try {
            activity.sendTrans(password, createTran)
        } catch (e: Exception) { e.printStackTrace() }
    }
}
