/*
 * Password dialog callback: a successful entry hands the stored id and the entered password to the
 * fragment view model's claimRedPacket, and cancelling does nothing.
 */
package app.redpacket.ui

import com.bravarex.chat.redpacket.dialog.BscRedPacketDialogFragment
import callback.CancelCallback

class PasswordDialogCallback(
    private val fragment: BscRedPacketDialogFragment,
    private val dialogId: String
) : CancelCallback {
    override fun onCancel() {}
    override fun onSuccess(password: String) {
        fragment.viewModel.claimRedPacket(dialogId, password)
    }
}
