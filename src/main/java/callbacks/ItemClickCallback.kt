package callbacks

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.bravarex.chat.wallet.ui.AssetsListFragment
import com.bravarex.wallet.sdk.db.entity.Coin
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener

/**
 * A tap on a coin row of the asset list opens that coin's detail and transactions.
 */
class ItemClickCallback(private val fragment: AssetsListFragment) : OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val coin = adapter.data.getOrNull(position) as? Coin ?: return
        ARouter.getInstance().build("/wallet/asset_detail")
            .withSerializable("coin", coin)
            .navigation(fragment.requireContext())
    }
}
