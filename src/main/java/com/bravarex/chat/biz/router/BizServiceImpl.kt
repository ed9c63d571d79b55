/*
 * Registers a routed business service whose initialize call asks the server list repository to
 * fetch the server list. Its release call fetches module data through that repository's data
 * source and applies the returned module states to the shared module registry. Both run as
 * fire-and-forget coroutines on the main dispatcher.
 */
package com.bravarex.chat.biz.router

import android.content.Context
import app.business.ServerListRepository
import app.module.Constants
import app.module.ModuleRegistry
import com.alibaba.android.arouter.facade.annotation.Route
import com.bravarex.chat.router.biz.BizService
import com.seltavex.architecture.di.getRootScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

@Route(path = "/biz/service")
class BizServiceImpl : BizService {

    private val rootScope = getRootScope()

    /**
     * Resolved from the root scope on first use. No thread-safety lock is taken, and both uses
     * here run on the main dispatcher.
     */
    private val serverListService by lazy(LazyThreadSafetyMode.NONE) { rootScope.get<ServerListRepository>() }

    override fun init(context: Context) {}

    override fun initialize() {
        GlobalScope.launch(Dispatchers.Main.immediate) {
            // 请求服务器列表
            serverListService.fetchServerList()
        }
    }

    override fun release() {
        GlobalScope.launch(Dispatchers.Main.immediate) {
            // When the fetch yields no data, the registry is left unchanged.
            serverListService.dataSource.fetchModules().dataOrNull()?.let {
                ModuleRegistry.instance.applyModuleStates(it)
            }
        }
    }

    override fun getVersion(): Int = Constants.VERSION
}
