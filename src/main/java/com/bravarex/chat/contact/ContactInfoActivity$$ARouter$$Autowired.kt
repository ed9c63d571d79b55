/*
 * Copies the five route extras into ContactInfoActivity's fields when ARouter injects it, which
 * initView does before reading them.
 */
package com.bravarex.chat.contact

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `ContactInfoActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as ContactInfoActivity
        // A missing extra keeps the field's current value.
        substitute.address = substitute.intent.getStringExtra("address") ?: substitute.address
        // With no groupId extra it stays 0, which the screen reads as not opened from a group.
        substitute.groupId = substitute.intent.getLongExtra("groupId", substitute.groupId)
        substitute.role = substitute.intent.getIntExtra("role", substitute.role)
        // When absent it stays false, and the send-message button shows.
        substitute.disableSend = substitute.intent.getBooleanExtra("disableSend", substitute.disableSend)
        substitute.from = substitute.intent.getStringExtra("from") ?: substitute.from
    }
}
