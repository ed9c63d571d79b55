/*
 * Copies a transaction's routing extras into the fields of a TransactionDetailActivity. Each
 * string field keeps its current value when the extras, the key or the stored value are missing.
 * The chat message is read as a serializable extra.
 */
package com.bravarex.chat.wallet.ui.transactions

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `TransactionDetailActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(`object`: Any) {
        serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute: TransactionDetailActivity = `object` as TransactionDetailActivity
        // getString returns the field's own value when the key is absent, and the trailing elvis
        // also keeps it when the key is present but holds null.
        substitute.txId = substitute.intent.extras?.getString("txId", substitute.txId) ?: substitute.txId
        substitute.chain = substitute.intent.extras?.getString("chain", substitute.chain) ?: substitute.chain
        substitute.platform = substitute.intent.extras?.getString("platform", substitute.platform) ?: substitute.platform
        substitute.symbol = substitute.intent.extras?.getString("symbol", substitute.symbol) ?: substitute.symbol
        substitute.contractAddress = substitute.intent.extras?.getString("contractAddress", substitute.contractAddress) ?: substitute.contractAddress
        // Unlike the string fields, message becomes null when the extra is absent.
        substitute.message = substitute.intent.getSerializableExtra("message") as com.bravarex.chat.core.data.model.ChatMessage?
    }
}
