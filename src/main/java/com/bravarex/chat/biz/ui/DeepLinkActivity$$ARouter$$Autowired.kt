/*
 * When ARouter injects a DeepLinkActivity, this fills its route field with the Uri stored under
 * the "route" extra of the activity's intent. It looks up the serialization service first. Any
 * other target makes the cast throw.
 */
package com.bravarex.chat.biz.ui

import android.net.Uri
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `DeepLinkActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = target as DeepLinkActivity
    substitute.route = substitute.intent.getParcelableExtra<Uri>("route")
  }
}
