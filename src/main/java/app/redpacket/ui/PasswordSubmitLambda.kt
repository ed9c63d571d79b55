/*
 * One-argument callback that passes the given password, with the stored id, to the fragment view
 * model's claimRedPacket.
 */
package app.redpacket.ui

import com.bravarex.chat.redpacket.dialog.BscRedPacketDialogFragment

class PasswordSubmitLambda(
    private val fragment: BscRedPacketDialogFragment,
    private val id: String
) : (String) -> Unit {
    override fun invoke(password: String) {
        fragment.viewModel.claimRedPacket(id, password)
    }
}
