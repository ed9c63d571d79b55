/*
 * Fills TransferSelectFragment's symbol, chain and platform fields from its arguments Bundle,
 * using the same names as keys. Arguments must be set, or the !! throws. A missing key leaves its
 * field null.
 */
package com.bravarex.chat.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import router.RouterProvider

class `TransferSelectFragment$$ARouter$$Autowired`: ISyringe {
    override fun inject(`object`: Any?) {
        this.serializationService = RouterProvider.getInstance().navigation(SerializationService::class.java)
        `object` as TransferSelectFragment
        `object`.symbol = `object`.arguments!!.getString("symbol")
        `object`.chain = `object`.arguments!!.getString("chain")
        `object`.platform = `object`.arguments!!.getString("platform")
    }

    private var serializationService: SerializationService? = null
}
