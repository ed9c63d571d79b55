/*
 * Splash screen that plays an animated GIF when resources with the expected names exist. It asks
 * the routed main service to check login and then posts DelayedTask. The delay keeps the splash up
 * for roughly a second in total, but never less than 200 ms after the check.
 */
package com.bravarex.chat.app

import android.annotation.SuppressLint
import android.widget.ImageView

import com.bn.chatpro.R
import com.bumptech.glide.Glide
import com.bravarex.chat.biz.base.AppBaseActivity
import com.bravarex.chat.router.main.MainService
import com.seltavex.architecture.ext.notchSupport
import com.seltavex.architecture.ext.toast

import app.chat.listeners.DelayedTask

import router.RouteServiceFactory

class SplashActivity : AppBaseActivity() {

    /**
     * If the route yields null, mainService is null, checkLogin is skipped and no DelayedTask is
     * posted.
     */
    private val mainServiceDelegate: Lazy<Any?> = RouteServiceFactory.route(path = "/main/service")

    private val mainService: MainService?
        get() = mainServiceDelegate.value as MainService?

    override fun getLayoutId(): Int {
        return R.layout.activity_splash
    }

    @SuppressLint("DiscouragedApi")
    override fun initView() {
        // getIdentifier returns 0 for a missing name, and each failed lookup returns without
        // showing the GIF.
        val imageViewId = resources.getIdentifier("splash_gif", "id", packageName)
        if (imageViewId == 0) return
        val imageView: ImageView = findViewById(imageViewId) ?: return
        val resId = resources.getIdentifier("sp_gif", "mipmap", packageName)
        if (resId == 0) return
        Glide.with(this)
            .asGif()
            .load(resId)
            .into(imageView)
    }

    override fun setSystemBar() {
        window.notchSupport()
    }

    override fun initData() {
        val startTime = System.currentTimeMillis()
        mainService?.checkLogin(this) { isLogin, msg ->
            if (!isLogin) toast(msg)
            val endTime = System.currentTimeMillis()
            val costTime = endTime - startTime
            // The check took 300 ms, so the wait is 700 ms. If it took 900 ms, 100 ms is raised to
            // 200 ms.
            window?.decorView?.postDelayed(DelayedTask(this, costTime), (1000 - costTime).coerceAtLeast(200))
        }
    }

    override fun setEvent() {
    }
}
