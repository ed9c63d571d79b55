/*
 * A function that takes the entered password and has the fragment's view model claim the packet
 * with the stored id.
 */
package app.redpacket.ui

import com.bravarex.chat.redpacket.dialog.BscRedPacketDialogFragment

internal class PasswordSubmitLambda2(
    private val fragment: BscRedPacketDialogFragment,
    private val id: String
) : Function1<String, Unit> {

    override fun invoke(password: String) {
        fragment.viewModel.claimRedPacket(id, password)
    }
}
