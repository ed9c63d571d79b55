/*
 * Supplies the load-more footer for the BRVAH adapter library. The root view is inflated from the
 * library's default layout. Each load state (loading, complete, end and fail) maps to a child view
 * found by id in that layout, and the base class switches between those views.
 */
package app.ui.loadmore

import android.view.View
import android.view.ViewGroup

import com.chad.library.R
import com.chad.library.adapter.base.viewholder.BaseViewHolder

import com.chad.library.adapter.base.loadmore.BaseLoadMoreView
import com.chad.library.adapter.base.util.getItemView

class LoadMoreViewProvider : BaseLoadMoreView() {
    /**
     * Each id looked up by the getters below must exist in this layout, since getView searches the
     * root inflated here.
     */
    override fun getRootView(parent: ViewGroup): View =
        parent.getItemView(R.layout.brvah_quick_view_load_more)

    override fun getLoadingView(holder: BaseViewHolder): View {
        return holder.getView(R.id.load_more_loading_view)
    }

    override fun getLoadComplete(holder: BaseViewHolder): View {
        return holder.getView(R.id.load_more_load_complete_view)
    }

    override fun getLoadEndView(holder: BaseViewHolder): View {
        return holder.getView(R.id.load_more_load_end_view)
    }

    override fun getLoadFailView(holder: BaseViewHolder): View {
        return holder.getView(R.id.load_more_load_fail_view)
    }
}
