package listeners

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.bravarex.chat.wallet.ui.AssetsListFragment

/**
 * Pull to refresh on the asset list: reloads the coins and their balances; the list shows the
 * stored balances at once, so the spinner stops there.
 */
class CoinRefreshListener(
    private val fragment: AssetsListFragment,
    private val refresh: SwipeRefreshLayout
) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        fragment.loadData(true)
        refresh.isRefreshing = false
    }
}
