package com.bravarex.chat.router

import android.content.Context
import android.os.Bundle
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Route paths opened by url, and the one call that opens them with their extras.
 */
object RouterHub {
    /** The group's detail screen; reads [RouterKey.KEY_GROUP_ID]. */
    const val CHAT_GROUP_DETAIL = "/main/group_info"

    @JvmStatic
    fun startUrl(context: Context, url: String, bundle: Bundle? = null) {
        ARouter.getInstance().build(url).with(bundle).navigation(context)
    }
}
