package app.wallet.listeners

import android.view.View
import com.bravarex.chat.wallet.ui.WalletIndexFragment

/**
 * The wallet home's header and tab taps: action 0 opens the chain sheet, 1 the favourites page,
 * 2 the receive sheet, 3 shows or hides the amounts, and 4 renames the wallet.
 */
class WalletTabClickListener(
    val fragment: WalletIndexFragment,
    val action: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (action) {
            0 -> fragment.showChainMenuPopup()
            1 -> fragment.openPage(1)
            2 -> WalletIndexClickListener(fragment, 2).onClick(v)
            3 -> fragment.toggleBalance()
            else -> fragment.openRenameDialog()
        }
    }
}
