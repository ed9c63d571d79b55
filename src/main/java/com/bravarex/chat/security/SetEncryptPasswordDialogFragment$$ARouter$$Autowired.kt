/*
 * Reads the int under "showWords" from the target fragment's arguments into
 * SetEncryptPasswordDialogFragment.showWords, and first fetches the router's SerializationService,
 * which this class does not use again.
 */
package com.bravarex.chat.security

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `SetEncryptPasswordDialogFragment$$ARouter$$Autowired` : ISyringe {
    private lateinit var serializationService: SerializationService

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as SetEncryptPasswordDialogFragment
        // The !! throws when the fragment has no arguments bundle, and getInt gives 0 for a
        // missing key, which equals the fragment's DEFAULT_MODE.
        substitute.showWords = substitute.arguments!!.getInt("showWords")
    }
}
