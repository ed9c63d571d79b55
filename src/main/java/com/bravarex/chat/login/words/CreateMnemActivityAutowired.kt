package com.bravarex.chat.login.words

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import x.a_2

class CreateMnemActivityAutowired : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = a_2.c().f(SerializationService::class.java)
        val substitute = target as CreateMnemActivity
        // These extra keys must match those written by CreateWalletActivity.gotoMnemActivity; a
        // missing extra yields null.
        substitute.password = substitute.intent.getStringExtra("password")
        substitute.walletname = substitute.intent.getStringExtra("walletname")
    }
}
