/*
 * Binds coins to rows showing an icon, a name, a nickname and a toggle button. The button icon
 * follows status: 1 shows the delete drawable, and any other value shows add. A tap flips the
 * status in place, refreshes that row and reports the change to the subclass through
 * onCoinToggled. List updates are diffed with CoinDiffCallback.
 */
package com.bravarex.chat.wallet.ui.coins

import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bravarex.chat.wallet.R
import com.bravarex.wallet.sdk.db.entity.Coin
import com.seltavex.architecture.ext.load
import com.chad.library.adapter.base.module.LoadMoreModule

abstract class CoinManageAdapter(val coinList: MutableList<Coin>? = null) :
    BaseQuickAdapter<Coin, BaseViewHolder>(R.layout.item_coin_management, coinList), LoadMoreModule {

    init {
        // Diffed updates use CoinDiffCallback to match rows and decide which ones rebind.
        setDiffCallback(CoinDiffCallback())
    }

    override fun convert(holder: BaseViewHolder, item: Coin) {
        holder.getView<ImageView>(R.id.ic_coin).load(item.icon)
        holder.setText(R.id.tv_coin, item.name)
        holder.setText(R.id.tv_name, item.nickname)
        holder.setImageResource(R.id.iv_operation, if (item.status == 1) R.drawable.ic_coins_del else R.drawable.ic_coins_add)
        // A new listener is made on every bind, so its lastClickTime starts at 0 and the first tap
        // after a bind always passes.
        holder.getView<View>(R.id.iv_operation).setOnClickListener(object : View.OnClickListener {
            // Clicks within 500 ms of the last handled one are ignored
            private var lastClickTime = 0L

            override fun onClick(v: View) {
                val now = System.currentTimeMillis()
                // If the last handled tap was at 1000 ms, a tap at 1400 is ignored (400 < 500) and
                // a tap at 1500 is accepted.
                if (now - lastClickTime < 500L) return
                lastClickTime = now
                // The Coin in the adapter's data is changed directly, so the list itself holds the
                // new status.
                item.status = if (item.status == 1) 0 else 1
                // The position is looked up when the tap happens, not taken from bind time, so it
                // follows the coin if rows have moved.
                val position = data.indexOf(item)
                notifyItemChanged(position)
                // enabled is true when the new status is 1.
                onCoinToggled(item, position, item.status == 1)
            }
        })
    }

    /**
     * Called when the add/remove button of [coin] is clicked.
     */
    abstract fun onCoinToggled(coin: Coin, position: Int, enabled: Boolean)
}
