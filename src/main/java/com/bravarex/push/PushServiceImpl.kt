/*
 * Push service, found through the router, that passes enable and token-sync requests to the shared
 * agent in PushHelper. Each caller's Boolean callback is wrapped in an agent callback adapter, and
 * init does nothing.
 */
package com.bravarex.push

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.bravarex.chat.router.push.PushService
import app.push.PushDisableCallback
import app.push.PushEnableCallback
import app.push.PushHelper

/**
 * The router path lets callers look this service up by path rather than by class.
 */
@Route(path = "/push/service")
class PushServiceImpl : PushService {

	override fun init(context: Context) {}

	override fun enablePush(callback: (Boolean) -> Unit) {
		PushHelper.mPushAgent.enable(PushEnableCallback(callback))
	}

	override fun syncPushToken(callback: (Boolean) -> Unit) {
		PushHelper.mPushAgent.disable(PushDisableCallback(callback))
	}
}
