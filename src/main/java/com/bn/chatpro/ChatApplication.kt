package com.bn.chatpro

import android.app.Application
import android.content.pm.ApplicationInfo
import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.launcher.ARouter
import com.seltavex.architecture.Arch
import com.seltavex.architecture.di.Injector
import com.seltavex.architecture.util.CrashHandler
import com.tencent.mmkv.MMKV
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.litepal.LitePal

/**
 * Starts the app: the architecture library, crash handler, key-value store, LitePal, the router
 * with its route tables, and Koin with the module of each injector.
 */
class ChatApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        val debug = applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0
        Arch.init(this, debug)
        CrashHandler.init(this, debug)
        MMKV.initialize(this)
        LitePal.initialize(this)
        registerRoutes()
        ARouter.init(this)
        startKoin {
            androidContext(this@ChatApplication)
            modules(INJECTORS.map { (ARouter.getInstance().build(it).navigation() as Injector).inject() })
        }
    }

    /**
     * The route tables are found by scanning the APK's dex files, which only a device has; they
     * are registered the way the build-time plugin registers them.
     */
    private fun registerRoutes() {
        val register = LogisticsCenter::class.java.getDeclaredMethod("register", String::class.java)
        register.isAccessible = true
        ROUTE_TABLES.forEach { register.invoke(null, "com.alibaba.android.arouter.routes.ARouter$$$it") }
    }

    companion object {
        private val ROUTE_TABLES = listOf(
            "Root$\$arouterapi", "Providers$\$arouterapi",
            "Root$\$app", "Providers$\$app", "Interceptors$\$app"
        )
        private val INJECTORS = listOf(
            "/core/injector", "/main/injector", "/biz/injector", "/red_packet/injector", "/push/injector"
        )
    }
}
