/*
 * Performs a transfer through the repository and, on success, can post a Transfer chat message to
 * the target. That message is announced to subscribers, stored locally, then sent to the target's
 * first server address. The hash is returned whether or not a message is sent.
 */
package com.bravarex.chat.wallet.ui

import app.chat.logic.MessageSubscription
import app.storage.DatabaseHolder
import com.bravarex.chat.core.data.bean.Option
import com.bravarex.chat.core.data.model.ChatMessage
import com.bravarex.chat.core.data.model.toMessagePO
import com.bravarex.chat.core.data.po.MessageContent
import com.bravarex.wallet.sdk.db.entity.Coin
import com.seltavex.architecture.data.Result

import jalvatra.biz.Biz

/**
 * 转账。
 */
suspend fun WalletViewModel.transfer(coinAddress: String, coin: Coin, amount: Double, fee: Double, password: String, note: String, sendMsg: Boolean, target: String, symbol: String): Result<String> {
    val response = repository.transfer(coinAddress, coin, amount, fee, password, note)
    // A failed transfer returns its error before any message is built.
    if (!response.isSucceed()) {
        return Result.Error(response.error())
    }
    val hash = response.data()
    if (sendMsg) {
        val user = contactManager.getUserInfo(target)
        // With no server listed the address falls back to an empty string.
        val toAddress = user.serverList.firstOrNull()?.address ?: ""
        //获取本次交易的代币
        val tokensymbol = if (coin.platform == "btyerc") coin.contract_address else symbol
        //代币类型
        val coinType = !(if (coin.chain == "BTY" && coin.platform != "bty") coin.treaty == "2" else coin.name == coin.chain)
        val content = MessageContent(chain = coin.chain, platform = coin.platform, txHash = hash, txSymbol = tokensymbol, coinType = if (coinType) 1 else 0)
        ChatMessage.create(session.current.value?.address.orEmpty(), target, 0, Biz.MsgType.Transfer.number, content).also {
            // Amount, status and validity are set before the message is published, stored and
            // sent.
            content.txAmount = amount.toString()
            content.txStatus = "1"
            content.txInvalid = false
            MessageSubscription.sendOption(Option.UPDATE_CONTENT, it)
            DatabaseHolder.getDatabase().messageDao().insert(it.toMessagePO())
            messageSender.send(toAddress, it)
        }
    }
    return Result.Success(hash)
}
