/*
 * Router interceptor that lets routes marked with extra 1 through only for a logged-in user. Such
 * a route continues only when a local account exists and its server info holds a non-empty
 * privateKey and a non-empty publicKey. Otherwise the user is sent to /main/choose_login and the
 * original navigation is interrupted. Every other route continues unchanged.
 */
package com.bravarex.chat.biz.base

import chat.session.LoginController
import android.content.Context
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.annotation.Interceptor
import com.alibaba.android.arouter.facade.callback.InterceptorCallback
import com.alibaba.android.arouter.facade.template.IInterceptor
import com.seltavex.architecture.di.getRootScope
import com.seltavex.architecture.util.ActivityUtils
import router.RouterProvider

@Interceptor(priority = 10)
class LoginInterceptor : IInterceptor {

    /**
     * Resolved from the root scope on first use, so the controller does not have to exist when the
     * interceptor is created.
     */
    val authRepository: LoginController by lazy { getRootScope().get<LoginController>() }

    override fun process(postcard: Postcard, callback: InterceptorCallback) {
        // Entering the main page closes a login screen that is still open.
        if (postcard.path == "/app/main" &&
            ActivityUtils.isActivityExist("com.bravarex.chat.login.ChooseLoginActivity")
        ) {
            ActivityUtils.finish("com.bravarex.chat.login.ChooseLoginActivity")
        }
        if (postcard.extra == 1) {
            if (authRepository.hasLocalAccount()) {
                val loginType = authRepository.getServerInfo().privateKey
                val loginTypeSecond = authRepository.getServerInfo().publicKey
                if (loginType.isNotEmpty() && loginTypeSecond.isNotEmpty()) {
                    callback.onContinue(postcard)
                } else {
                    // When either key is empty, the account is released and the login page is
                    // opened with expired set to true.
                    authRepository.release()
                    RouterProvider.getInstance().build("/main/choose_login") // 跳转到登录页面
                        .withBoolean("expired", true)
                        .navigation()
                    callback.onInterrupt(null)
                }
            } else {
                // With no local account at all, the login page opens without the expired flag.
                RouterProvider.getInstance().build("/main/choose_login").navigation() // 跳转到登录页面
                callback.onInterrupt(null)
            }
        } else {
            callback.onContinue(postcard)
        }
    }

    override fun init(context: Context) {
    }
}
