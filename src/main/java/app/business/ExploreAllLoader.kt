package app.business

import app.chat.codec.WalletCache
import com.bravarex.chat.biz.data.repo.ExploreViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withTimeoutOrNull

/**
 * Owns the "load explore view data" flow (banners + explore list).
 */
internal class ExploreAllLoader(private val viewModel: ExploreViewModel) {

    suspend fun CoroutineScope.loadAll() {
        // Show the cached state first if nothing is loaded yet
        if (viewModel.exploreState.value == null) {
            val cached = try {
                val cacheStr = WalletCache.getString("explore_cache")
                // An empty string means no cache; a parse failure is logged and treated the same.
                if (cacheStr.isNotEmpty()) viewModel.gsonLazy.value.fromJson(cacheStr, ExploreUiState::class.java)
                else null
            } catch (e: Exception) { e.printStackTrace(); null }
            if (cached != null) viewModel.exploreState.value = cached
        }

        try {
            val repo = viewModel.businessRepository
            // Both fetches start before either is awaited, so explores load during the banner
            // wait; the whole wait is at most about 34s.
            val bannerDeferred = async(Dispatchers.IO) { repo.dataSource.fetchBanners() }
            val exploreDeferred = async(Dispatchers.IO) { repo.dataSource.fetchExplores() }
            // Banners are bounded to 4s, explores to 30s
            val bannersResult = withTimeoutOrNull(4_000L) { bannerDeferred.await() }
            val exploresResult = withTimeoutOrNull(30_000L) { exploreDeferred.await() }
            val banners = bannersResult?.data() ?: emptyList()
            val explores = exploresResult?.data() ?: emptyList()
            val uiState = ExploreUiState(banners, explores)
            viewModel.exploreState.value = uiState
            // Only cache when the explore list is non-empty
            if (explores.isNotEmpty()) {
                // An empty list is never cached, so a failed or timed-out fetch cannot overwrite
                // the last good cache.
                try { WalletCache.put("explore_cache", viewModel.gsonLazy.value.toJson(uiState)) } catch (e: Exception) { e.printStackTrace() }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // On failure, emit an empty state if nothing is shown yet
            if (viewModel.exploreState.value == null) {
                // A cached state shown earlier stays on screen after a failure.
                viewModel.exploreState.value = ExploreUiState(emptyList(), emptyList())
            }
        }
    }
}
