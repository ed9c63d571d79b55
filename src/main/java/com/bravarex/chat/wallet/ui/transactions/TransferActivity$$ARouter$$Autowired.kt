/*
 * Copies the from, target, symbol, chain and platform extras into a TransferActivity. A missing
 * key keeps the field's value. When the intent has no extras at all, each field becomes null.
 */
package com.bravarex.chat.wallet.ui.transactions

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `TransferActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(`object`: Any) {
        serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute: TransferActivity = `object` as TransferActivity
        // The fields are nullable, so this needs no fallback after the safe call.
        substitute.from = substitute.intent.extras?.getString("from", substitute.from)
        substitute.target = substitute.intent.extras?.getString("target", substitute.target)
        substitute.symbol = substitute.intent.extras?.getString("symbol", substitute.symbol)
        substitute.chain = substitute.intent.extras?.getString("chain", substitute.chain)
        substitute.platform = substitute.intent.extras?.getString("platform", substitute.platform)
    }
}
