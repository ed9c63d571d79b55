/*
 * Zero-argument callback that, when invoked, asks the fragment to run verifyAndSend with the
 * stored id.
 */
package app.redpacket.ui

import com.bravarex.chat.redpacket.dialog.BscRedPacketDialogFragment

class ClaimLambda(
    private val fragment: BscRedPacketDialogFragment,
    private val id: String
) : () -> Unit {
    override fun invoke() {
        fragment.verifyAndSend(id)
    }
}
