package com.bravarex.chat.wallet.ui.transactions

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.bravarex.wallet.sdk.db.entity.Coin

// ARouter finds this class by its name and fills the @Autowired fields from the fragment arguments
class `TransactionListFragment$$ARouter$$Autowired`: ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(`object`: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = `object` as TransactionListFragment
        // A null arguments bundle throws here. A missing "coin" leaves coin null, and a missing
        // "type" reads 0.
        substitute.coin = substitute.arguments!!.getSerializable("coin") as Coin?
        substitute.type = substitute.arguments!!.getInt("type")
    }
}
