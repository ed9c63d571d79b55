/*
 * Implements BusinessDataSource by passing each fetch straight to the matching ChatApi call inside
 * apiCall, which wraps the work in a Result for the caller. Nothing is cached, mapped or combined
 * here, so each method is exactly one suspend network request.
 */
package app.data.net

import api.ChatApi
import app.data.BusinessDataSource
import com.bravarex.chat.biz.bean.BannerBean
import com.bravarex.chat.biz.bean.ExploreBean
import com.bravarex.chat.biz.bean.ModuleState
import com.bravarex.chat.core.data.bean.ServerNode
import com.seltavex.architecture.data.Result
import com.seltavex.architecture.ext.apiCall

/**
 * 网络请求实现
 */
class NetBusinessDataSource(
    private val remoteApi: ChatApi
) : BusinessDataSource {

    /**
     * The `!!` throws a NullPointerException inside the apiCall block when the API yields null,
     * and fetchModules does the same. fetchBanners and both explore calls pass their value to
     * apiCall as returned.
     */
    override suspend fun fetchServerList(): Result<ServerNode> =
        apiCall { remoteApi.getServerNodes()!! }

    override suspend fun fetchModules(): Result<List<ModuleState>> =
        apiCall { remoteApi.getModules()!! }

    override suspend fun fetchBanners(): Result<List<BannerBean>> =
        apiCall { remoteApi.getBanners() }

    override suspend fun fetchExploreCategory(id: Int): Result<List<ExploreBean>> =
        apiCall { remoteApi.getExploreByCategory(id) }

    override suspend fun fetchExplores(): Result<List<ExploreBean>> =
        apiCall { remoteApi.getExplore() }
}
