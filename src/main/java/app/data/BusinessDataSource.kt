package app.data

import com.bravarex.chat.biz.bean.BannerBean
import com.bravarex.chat.biz.bean.ExploreBean
import com.bravarex.chat.biz.bean.ModuleState
import com.bravarex.chat.core.data.bean.ServerNode
import com.seltavex.architecture.data.Result

/**
 * The business server's data: the chat server and contract node lists, the function modules, the
 * explore banners, the explore categories and the apps of one category.
 */
interface BusinessDataSource {

    suspend fun fetchServerList(): Result<ServerNode>

    suspend fun fetchModules(): Result<List<ModuleState>>

    suspend fun fetchBanners(): Result<List<BannerBean>>

    suspend fun fetchExplores(): Result<List<ExploreBean>>

    suspend fun fetchExploreCategory(id: Int): Result<List<ExploreBean>>
}
