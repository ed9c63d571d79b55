package com.bravarex.chat.redpacket.ui

import android.widget.CheckBox
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bravarex.chat.biz.R
import com.bravarex.chat.core.data.bean.GroupUserTO

/**
 * The group members of the exclusive red packet's picker. A member without a BSC wallet
 * ([walletOf] gives no 0x address) is shown dimmed and cannot be checked; [isPicked] tells the
 * checked ones.
 */
class MemberPickerAdapter(
    private val walletOf: (String) -> String?,
    private val isPicked: (String) -> Boolean
) : BaseQuickAdapter<GroupUserTO, BaseViewHolder>(R.layout.item_group_member_select, null) {

    fun hasWallet(member: GroupUserTO): Boolean {
        val addr = walletOf(member.address) ?: ""
        return addr.startsWith("0x", ignoreCase = true) && addr.length == 42
    }

    override fun convert(holder: BaseViewHolder, item: GroupUserTO) {
        val hasWallet = hasWallet(item)
        val displayName = if (item.nickname.isEmpty()) {
            if (item.address.length > 12) item.address.take(6) + "…" + item.address.takeLast(6) else item.address
        } else item.nickname
        holder.setText(R.id.tv_member_name, if (!hasWallet) "$displayName（未绑定钱包）" else displayName)
        val cb = holder.getView<CheckBox>(R.id.cb_member)
        cb.isChecked = hasWallet && isPicked(item.address)
        cb.isEnabled = hasWallet
        holder.itemView.alpha = if (hasWallet) 1.0f else 0.4f
    }
}
