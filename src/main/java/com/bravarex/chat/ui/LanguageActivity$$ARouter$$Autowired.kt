/*
 * Copies the "language" intent extra into a LanguageActivity when the router injects it, after
 * looking up the serialization service.
 */
package com.bravarex.chat.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import router.RouterProvider

class `LanguageActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = RouterProvider.getInstance().navigation(SerializationService::class.java)
        val substitute = target as LanguageActivity
        // A missing extra keeps the field's current value as the default.
        substitute.language = substitute.intent.getIntExtra("language", substitute.language)
    }
}
