/*
 * Binds one Coin per list row. Each row shows the name, the nickname in brackets (or blank), a
 * dollar price from getRmb, and the balance formatted by format4. A coin with no netId shows the
 * first letter of its name in a text badge. Otherwise Glide loads the coin's icon. The owner
 * fragment is used only to give Glide its context.
 */
package com.bravarex.chat.wallet.ui

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bravarex.chat.wallet.R
import com.bravarex.chat.wallet.data.format4
import com.bravarex.wallet.sdk.db.entity.Coin

class WalletIndexCoinAdapter(
    private val owner: WalletIndexFragment, layout: Int
) : BaseQuickAdapter<Coin, BaseViewHolder>(layout) {

    override fun convert(holder: BaseViewHolder, item: Coin) {
        holder.setText(R.id.tv_coin, item.name)

        // The else branch clears the nickname explicitly because rows are recycled. Without it, a
        // coin lacking a nickname would show the previous row's "(nick)".
        if (!item.nickname.isNullOrEmpty()){
            holder.setText(R.id.tv_nick_name, "(${item.nickname})")
        }else
               holder.setText(R.id.tv_nick_name, "")

        holder.setText(R.id.tv_price, "$" + item.getRmb())
        holder.setText(R.id.tv_balance, format4(item.balance.toDouble()))


        val iconView = holder.getView<ImageView>(R.id.ic_coin)
        val tvIconCoin = holder.getView<TextView>(R.id.tv_icon_coin)

        // 没有 netId 时显示首字母
        if (item.netId.isNullOrEmpty()) {
            // Both branches set both visibilities, so a recycled row never shows the badge and the
            // icon at once.
            iconView.visibility = View.GONE
            tvIconCoin.visibility = View.VISIBLE
            tvIconCoin.text = item.name.substring(0, 1)
        } else {
            // 否则加载图标
            Glide.with(owner.requireContext())
                .load(item.icon)
                .into(iconView)
            iconView.visibility = View.VISIBLE
            tvIconCoin.visibility = View.GONE
        }
    }
}
