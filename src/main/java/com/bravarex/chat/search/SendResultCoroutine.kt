/*
 * Routes a send result to sendSuccess or sendFail with the transaction hash; a success with null
 * data calls neither.
 */
package com.bravarex.chat.search

import dapp.CreatedTransaction
import com.bravarex.wallet.sdk.net.HttpResult

/**
 * 发送结果处理
 */
fun DappActivity.sendResultCoroutine(send: HttpResult<String>, ct: CreatedTransaction) {
    if (send.isSucceed()) { // 发送成功
        val res = send.data()
        if (res != null) sendSuccess(res, ct.hash)
    } else { //发送失败
        sendFail(send.error(), ct.hash)
    }
}
