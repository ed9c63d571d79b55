/*
 * Fills AddFriendActivity's address from its intent extra when ARouter injects the screen.
 */
package com.bravarex.chat.contact

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `AddFriendActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // Throws ClassCastException when handed any other object.
        val substitute = target as AddFriendActivity
        // A missing extra keeps the field's current value.
        substitute.address = substitute.intent.getStringExtra("address") ?: substitute.address
    }
}
