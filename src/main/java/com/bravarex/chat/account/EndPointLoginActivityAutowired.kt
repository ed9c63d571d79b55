/*
 * Fills EndPointLoginActivity's injectable fields from its intent extras when the router injects
 * it.
 */
package com.bravarex.chat.account

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import router.RouterProvider

class `EndPointLoginActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = RouterProvider.getInstance().navigation(SerializationService::class.java)
        val substitute = target as EndPointLoginActivity
        substitute.deviceName = substitute.intent.getStringExtra("deviceName")
        // A missing datetime extra keeps the field's current value as the default. A missing
        // deviceName extra sets the field to null.
        substitute.datetime = substitute.intent.getLongExtra("datetime", substitute.datetime)
    }
}
