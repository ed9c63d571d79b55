package app.ui.callbacks

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.bravarex.chat.ui.TransferSelectFragment
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener

/**
 * A contact picked as the recipient of a transfer: the transfer screen opens for that contact,
 * with the coin the picker was opened for, and the picker closes.
 */
class TransferSelectCallback(private val fragment: TransferSelectFragment) : OnItemClickListener {

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = fragment.contacts.getOrNull(position) ?: return
        ARouter.getInstance().build("/wallet/transfer")
            .withString("target", item.contact.id)
            .withString("symbol", fragment.symbol)
            .withString("chain", fragment.chain)
            .withString("platform", fragment.platform)
            .navigation(fragment.requireActivity())
        fragment.requireActivity().finish()
    }
}
