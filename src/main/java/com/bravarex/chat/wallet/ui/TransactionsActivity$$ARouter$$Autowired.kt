/*
 * Copies the intent extra "coin" into a TransactionsActivity's coin field when inject is called
 * with that activity.
 */
package com.bravarex.chat.wallet.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.bravarex.wallet.sdk.db.entity.Coin

class `TransactionsActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(`object`: Any) {
        serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java)
        // Any object that is not a TransactionsActivity makes this cast throw.
        val substitute: TransactionsActivity = `object` as TransactionsActivity
        // A missing extra leaves coin null.
        substitute.coin = substitute.intent.getSerializableExtra("coin") as Coin?
    }
}
