/*
 * Holds banner and explore lists together, each defaulting to an empty list.
 */
package app.business

import com.bravarex.chat.biz.bean.BannerBean
import com.bravarex.chat.biz.bean.ExploreBean

data class ExploreUiState(
    val banners: List<BannerBean> = emptyList(),
    val explores: List<ExploreBean> = emptyList(),
)
