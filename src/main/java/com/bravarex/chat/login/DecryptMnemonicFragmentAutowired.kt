/*
 * Copies the three routed arguments from the fragment's Bundle into its @Autowired fields when
 * DecryptMnemonicFragment calls inject.
 */
package com.bravarex.chat.login

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import router.RouterProvider

class `DecryptMnemonicFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = RouterProvider.getInstance().navigation(SerializationService::class.java)
        val substitute = target as DecryptMnemonicFragment
        // arguments!! throws when the fragment has no Bundle, and getInt falls back to 0 for a
        // missing key.
        substitute.encMnemonic = substitute.arguments!!.getString("encMnemonic")
        substitute.account = substitute.arguments!!.getString("account")
        substitute.loginType = substitute.arguments!!.getInt("loginType")
    }
}
