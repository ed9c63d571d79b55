/*
 * Wraps a business data source and passes every call through unchanged except the server list
 * fetch. On success it saves the server and node addresses to config as comma-joined strings, then
 * points the chat and contract URLs at the first entries if they are unset or still default. On
 * failure it restores unset URLs from those saved strings. The result is returned as received
 * either way.
 */
package app.business

import com.bravarex.chat.biz.bean.BannerBean
import com.bravarex.chat.biz.bean.ExploreBean
import com.bravarex.chat.biz.bean.ModuleState
import com.bravarex.chat.core.data.bean.ServerNode
import com.seltavex.architecture.data.Result
import app.chat.logic.DomainManager
import app.storage.AppConfig
import app.storage.ChatConstants
import app.data.BusinessDataSource

class ServerListRepository(val dataSource: BusinessDataSource) : BusinessDataSource {
    override suspend fun fetchServerList(): Result<ServerNode> {
        val result = dataSource.fetchServerList()
        if (result.isSucceed()) {
            val data = result.data()
            // Addresses a and b are stored as "a,b", which the failure branch splits back apart.
            AppConfig.servers = data.servers.joinToString(",") { it.address }
            AppConfig.nodes = data.nodes.joinToString(",") { it.address }

            val defaultUrl = ChatConstants.defaultChatUrl
            // A chat URL that is already set to something other than the default is kept; an empty
            // list changes nothing.
            if (!DomainManager.hasChatUrl() || DomainManager.chatUrl == defaultUrl) {
                data.servers.firstOrNull()?.run { DomainManager.setChatUrl(address) }
            }
            if (!DomainManager.hasContractUrl() || DomainManager.contractUrl == defaultUrl) {
                data.nodes.firstOrNull()?.run { DomainManager.setContractUrl(address) }
            }
        } else {
            // Fall back to the last saved server and node lists
            if (!DomainManager.hasChatUrl()) {
                // Blank pieces are skipped, so an empty saved string sets no URL.
                AppConfig.servers.split(',').firstOrNull { it.isNotBlank() }?.run {
                    DomainManager.setChatUrl(this)
                }
            }
            if (!DomainManager.hasContractUrl()) {
                AppConfig.nodes.split(',').firstOrNull { it.isNotBlank() }?.run {
                    DomainManager.setContractUrl(this)
                }
            }
        }
        return result
    }

    override suspend fun fetchBanners(): Result<List<BannerBean>> {
        return dataSource.fetchBanners()
    }

    override suspend fun fetchExplores(): Result<List<ExploreBean>> {
        return dataSource.fetchExplores()
    }

    override suspend fun fetchModules(): Result<List<ModuleState>> {
        return dataSource.fetchModules()
    }

    override suspend fun fetchExploreCategory(id: Int): Result<List<ExploreBean>> {
        return dataSource.fetchExploreCategory(id)
    }
}
