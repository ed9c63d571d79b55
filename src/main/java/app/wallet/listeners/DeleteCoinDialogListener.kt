package app.wallet.listeners

import android.view.View
import com.bravarex.chat.wallet.R
import com.bravarex.chat.wallet.ui.AssetsListFragment
import com.bravarex.wallet.sdk.db.entity.Coin
import com.kongzue.dialogx.dialogs.MessageDialog
import org.litepal.LitePal
import com.kongzue.dialogx.interfaces.BaseDialog
import com.kongzue.dialogx.interfaces.OnDialogButtonClickListener
import com.seltavex.architecture.ext.toast

class DeleteCoinDialogListener(
    val dialog: MessageDialog,
    val fragment: AssetsListFragment,
    val position: Int
) : OnDialogButtonClickListener<BaseDialog> {
    override fun onClick(dialog: BaseDialog, v: View): Boolean {
        this.dialog.dismiss()
        // position is fixed at creation and must still index items, or this throws.
        val coin = fragment.adapter.data[position]
        // BNB and POL are main-chain coins; they are never deleted, only a toast is shown.
        if (!(coin.name == "BNB" || coin.name == "POL")) {
            // by its row id: the listed coin may be a copy of the stored one (the balance passes list copies)
            LitePal.delete(Coin::class.java, coin.id)
            // the row leaves the list's data too, not only the screen
            fragment.adapter.removeAt(position)
        } else {
            fragment.toast(R.string.wallet_main_chain_cannot_delete)
        }
        return true
    }
}
