/*
 * ARouter injector for WalletIndexFragment. It casts the target and copies the "showNFT" argument
 * into showNft. The "showBack" value is read but not stored. The arguments bundle must exist, or
 * the !! throws.
 */
package com.bravarex.chat.wallet.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `WalletIndexFragment$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null
  public override fun inject(`object`: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute: WalletIndexFragment = `object` as WalletIndexFragment
    substitute.arguments!!.getBoolean("showBack")
    substitute.showNft = substitute.arguments!!.getBoolean("showNFT")

  }
}
