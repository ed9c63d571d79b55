/*
 * ARouter injector for DAppListActivity: inject copies the appId intent extra into the activity,
 * keeping the field's current value when the extra is missing.
 */
package com.bravarex.chat.search

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `DAppListActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The cast is unchecked, so a target that is not a DAppListActivity throws
        // ClassCastException.
        val substitute = target as DAppListActivity
        substitute.appId = substitute.intent.getIntExtra("appId", substitute.appId)
    }
}
