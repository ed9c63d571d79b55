/*
 * Binds each BscRecord row of the record list and relies on the owning activity for the date and
 * status text, so those rules stay in one place.
 */
package com.bravarex.chat.redpacket.ui

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import app.redpacket.BscRecord
import com.bravarex.chat.biz.R

internal class RecordAdapter(
    private val activity: BscRedPacketRecordActivity,
    layoutResId: Int
) : BaseQuickAdapter<BscRecord, BaseViewHolder>(layoutResId) {
    override fun convert(holder: BaseViewHolder, item: BscRecord) {
        // A ptype of 1 shows the lucky type; every other value shows normal.
        holder.setText(R.id.tv_type, if (item.ptype == 1L) R.string.red_packet_type_lucky else R.string.red_packet_type_normal)
        holder.setText(R.id.tv_time, activity.formatDate(item.expireAt))
        // The total is converted with the record's decimals and followed by its symbol.
        holder.setText(R.id.tv_amount, BscRedPacketViewModel.formatWeiToDecimal(item.totalAmount, item.decimals) + " " + item.symbol)
        holder.setText(R.id.tv_status, activity.statusText(item))
    }
}
