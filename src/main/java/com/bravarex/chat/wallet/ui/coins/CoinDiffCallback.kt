/*
 * Tells the list differ which coins are the same row and when a row must be rebound.
 */
package com.bravarex.chat.wallet.ui.coins

import androidx.recyclerview.widget.DiffUtil
import com.bravarex.wallet.sdk.db.entity.Coin

class CoinDiffCallback : DiffUtil.ItemCallback<Coin>() {

    override fun areItemsTheSame(oldItem: Coin, newItem: Coin): Boolean {
        // The identity key joins chain, name and platform, so the same chain and name on two
        // platforms count as separate rows.
        val oldId = "${oldItem.chain}-${oldItem.name}-${oldItem.platform}"
        val newId = "${newItem.chain}-${newItem.name}-${newItem.platform}"
        return oldId == newId
    }

    override fun areContentsTheSame(oldItem: Coin, newItem: Coin): Boolean {
        // The key fields are compared again along with the shown and state fields, so a change in
        // status alone makes the row rebind.
        return oldItem.balance == newItem.balance
                && oldItem.rmb == newItem.rmb
                && oldItem.status == newItem.status
                && oldItem.icon == newItem.icon
                && oldItem.chain == newItem.chain
                && oldItem.platform == newItem.platform
                && oldItem.name == newItem.name
                && oldItem.nickname == newItem.nickname
    }
}
