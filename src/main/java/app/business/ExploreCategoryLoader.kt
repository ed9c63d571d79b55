package app.business

import com.bravarex.chat.biz.data.repo.ExploreViewModel

/**
 * Loads the entries of one explore category into the view model's list.
 */
object ExploreCategoryLoader {
    suspend fun load(owner: ExploreViewModel, id: Int) {
        // Fetches through dataSource; the Result, success or failure, is stored as is.
        owner.exploreList.value = owner.businessRepository.dataSource.fetchExploreCategory(id)
    }
}
