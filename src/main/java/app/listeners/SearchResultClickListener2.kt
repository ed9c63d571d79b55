/*
 * Opens the scoped local search screen from a result section, passing the current keyword and that
 * scope's stored result. The shared search view is animated as "searchView". A scope of 0 sends
 * scope 0, and any other value, such as 1, sends scope 2 with the result for scope 2. The result
 * is cast to Serializable for the route, and the host activity must be a SearchLocalActivity.
 */
package app.listeners

import android.view.View
import androidx.core.app.ActivityOptionsCompat
import com.bravarex.chat.search.SearchLocalActivity
import com.bravarex.chat.search.SearchResultFragment
import router.RouterProvider
import java.io.Serializable

internal class SearchResultClickListener2(private val fragment: SearchResultFragment, private val scope: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (scope) {
            0 -> RouterProvider.getInstance().build("/main/search_local_scoped").withInt("scope", 0).withString("keywords", fragment.viewModel.keywordLiveData.value).withSerializable("result", fragment.viewModel.getSearchResult(0) as Serializable).withOptionsCompat(ActivityOptionsCompat.makeSceneTransitionAnimation(fragment.requireActivity(), ((fragment.requireActivity() as SearchLocalActivity).binding.searchView), "searchView")).navigation(fragment.requireActivity())
            else -> RouterProvider.getInstance().build("/main/search_local_scoped").withInt("scope", 2).withString("keywords", fragment.viewModel.keywordLiveData.value).withSerializable("result", fragment.viewModel.getSearchResult(2) as Serializable).withOptionsCompat(ActivityOptionsCompat.makeSceneTransitionAnimation(fragment.requireActivity(), ((fragment.requireActivity() as SearchLocalActivity).binding.searchView), "searchView")).navigation(fragment.requireActivity())
        }
    }
}
