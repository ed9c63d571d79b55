/*
 * Fills a VerifyEncryptPasswordDialogFragment from its arguments bundle: inject casts the object,
 * then reads "type" as an Int and "waletId" as a Long. Bundle getters return 0 for absent keys. A
 * SerializationService is also looked up.
 */
package com.bravarex.chat.security

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import router.RouterProvider

class `VerifyEncryptPasswordDialogFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(`object`: Any?) {
        serializationService = RouterProvider.getInstance().navigation(SerializationService::class.java)
        val substitute = `object` as VerifyEncryptPasswordDialogFragment
        substitute.type = substitute.arguments!!.getInt("type")
        substitute.walletId = substitute.arguments!!.getLong("waletId")
    }
}
