/*
 * Copies the "bindType" intent extra into an AddCusCoinActivity when ARouter injects it.
 */
package com.bravarex.chat.wallet.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `AddCusCoinActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(`object`: Any) {
        serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute: AddCusCoinActivity = `object` as AddCusCoinActivity
        // getIntExtra falls back to the field's own value, so with no extra bindType keeps its
        // initializer of 0.
        substitute.bindType =
            substitute.intent.getIntExtra("bindType", substitute.bindType)
    }
}
