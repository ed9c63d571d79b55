/*
 * Sets EditUserRemarkActivity's address and remark fields from the launching intent's string
 * extras of the same names.
 */
package com.bravarex.chat.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `EditUserRemarkActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The cast throws ClassCastException if the target is any other class.
        val substitute = target as EditUserRemarkActivity
        // An absent extra leaves the field null.
        substitute.address = substitute.intent.getStringExtra("address")
        substitute.remark = substitute.intent.getStringExtra("remark")
    }
}
