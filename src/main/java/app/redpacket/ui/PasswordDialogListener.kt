/*
 * Passes a submitted password, with the stored packet id, to the fragment's view model to claim
 * the red packet.
 */
package app.redpacket.ui

import callback.CancelCallback
import com.bravarex.chat.redpacket.dialog.BscRedPacketDialogFragment

internal class PasswordDialogListener(
    private val fragment: BscRedPacketDialogFragment,
    private val packetId: String
) : CancelCallback {

    /**
     * Dismiss and cancel do nothing, so only a submitted password starts a claim.
     */
    override fun onDismiss() {
        // ignore
    }

    override fun onCancel() {
        // ignore
    }

    override fun onSuccess(password: String) {
        fragment.viewModel.claimRedPacket(packetId, password)
    }
}
