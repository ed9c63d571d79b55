/*
 * Retrofit service with suspend endpoints for server nodes, module states, banners and explore
 * content, where each endpoint carries a Domain-Name header naming the host group it targets.
 */
package api

import com.bravarex.chat.biz.bean.BannerBean
import com.bravarex.chat.biz.bean.ExploreBean
import com.bravarex.chat.biz.bean.ModuleState
import com.bravarex.chat.core.data.bean.ServerNode
import com.seltavex.architecture.net.HttpResult
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

interface ChatApi {

    /**
     * Only the two CENTRALIZED calls are declared to return null instead of a result.
     */
    @Headers("Domain-Name: CENTRALIZED")
    @GET("/disc/nodes")
    suspend fun getServerNodes(): HttpResult<ServerNode>?

    @Headers("Domain-Name: CENTRALIZED")
    @POST("/app/modules/all")
    suspend fun getModules(): HttpResult<List<ModuleState>>?

    @Headers("Domain-Name: PHP")
    @GET("interface/banner?type=1")
    suspend fun getBanners(): HttpResult<List<BannerBean>>

    /**
     * Sends id as a query parameter, so id=3 requests interface/explore/category?id=3.
     */
    @Headers("Domain-Name: PHP")
    @GET("interface/explore/category")
    suspend fun getExploreByCategory(@Query("id") id: Int): HttpResult<List<ExploreBean>>

    @Headers("Domain-Name: PHP")
    @GET("interface/explore")
    suspend fun getExplore(): HttpResult<List<ExploreBean>>

}
