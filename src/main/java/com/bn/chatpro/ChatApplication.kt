package com.bn.chatpro

import android.app.Application
import android.content.pm.ApplicationInfo
import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.facade.template.IProviderGroup
import com.alibaba.android.arouter.facade.template.IRouteGroup
import com.alibaba.android.arouter.facade.template.IRouteRoot
import com.alibaba.android.arouter.launcher.ARouter
import com.bravarex.chat.wallet.di.walletModule
import com.bravarex.chat.wallet.di.walletScreensModule
import com.bravarex.wallet.sdk.base.WalletModuleApp
import com.kongzue.dialogx.DialogX
import com.seltavex.architecture.Arch
import com.seltavex.architecture.di.Injector
import com.seltavex.architecture.util.CrashHandler
import com.tencent.mmkv.MMKV
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.litepal.LitePal
import router.RouteServiceFactory

/**
 * Starts the app: the architecture library, crash handler, key-value store, LitePal, the wallet
 * module's context, the router with its route tables, and Koin with the module of each injector.
 */
class ChatApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        val debug = applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0
        Arch.init(this, debug)
        CrashHandler.init(this, debug)
        MMKV.initialize(this)
        LitePal.initialize(this)
        // the dialogs (MessageDialog, PopTip, ...) show over the top activity, which DialogX follows from here
        DialogX.init(this)
        // the wallet module's error texts (HttpResult) come from this context
        WalletModuleApp.init(this)
        val tables = registerRoutes()
        ARouter.init(this)
        addProviderRoutes(tables)
        // A host that makes the application more than once in one process (Robolectric, a test
        // each) starts Koin anew each time.
        stopKoin()
        startKoin {
            androidContext(this@ChatApplication)
            // An injector whose class is not built yet has no route, and adds no module.
            modules(INJECTORS.mapNotNull { RouteServiceFactory.find<Injector>(it)?.inject() } + walletModule + walletScreensModule)
        }
    }

    /**
     * The route tables are found by scanning the APK's dex files, which only a device has; they
     * are registered the way the build-time plugin registers them.
     */
    private fun registerRoutes(): List<String> {
        val register = LogisticsCenter::class.java.getDeclaredMethod("register", String::class.java)
        register.isAccessible = true
        // One index per module; a module whose tables are not in the build yet is left out.
        val tables = ROUTE_TABLES.map { "com.alibaba.android.arouter.routes.ARouter$$$it" }
            .filter { runCatching { Class.forName(it) }.isSuccess }
        tables.forEach { register.invoke(null, it) }
        return tables
    }

    /**
     * A provider whose group table is not built yet (the table needs every target of its group)
     * is still reachable by its path: its entry in the providers index is added as a route.
     */
    private fun addProviderRoutes(tables: List<String>) {
        val groups = HashMap<String, Class<out IRouteGroup>>()
        val providers = HashMap<String, RouteMeta>()
        tables.forEach {
            when (val table = Class.forName(it).getConstructor().newInstance()) {
                is IRouteRoot -> table.loadInto(groups)
                is IProviderGroup -> table.loadInto(providers)
            }
        }
        providers.values.filter { it.group !in groups }.groupBy { it.group }.values.forEach { metas ->
            ARouter.getInstance().addRouteGroup { atlas -> metas.forEach { atlas[it.path] = it } }
        }
    }

    companion object {
        private val MODULES = listOf("app", "main", "core", "biz", "push", "red_packet", "wallet", "oss")
        private val ROUTE_TABLES = listOf("Root$\$arouterapi", "Providers$\$arouterapi") +
            MODULES.flatMap { listOf("Root$$$it", "Providers$$$it", "Interceptors$$$it") }
        private val INJECTORS = listOf(
            "/core/injector", "/main/injector", "/biz/injector", "/red_packet/injector", "/push/injector"
        )
    }
}
