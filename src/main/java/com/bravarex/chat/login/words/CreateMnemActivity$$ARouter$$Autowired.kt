/*
 * Fills a CreateMnemActivity's password and walletname from its launching intent when the router
 * injects it.
 */
package com.bravarex.chat.login.words

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `CreateMnemActivity$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The cast throws ClassCastException if the target is of any other type.
        val substitute = target as CreateMnemActivity
        // These extra keys must match those written by CreateWalletActivity.gotoMnemActivity; a
        // missing extra yields null.
        substitute.password = substitute.intent.getStringExtra("password")
        substitute.walletname = substitute.intent.getStringExtra("walletname")
    }
}
