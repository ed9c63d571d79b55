/*
 * A no-argument function that has the fragment verify and receive the packet with the stored id.
 */
package app.redpacket.ui

import com.bravarex.chat.redpacket.dialog.BscRedPacketDialogFragment

internal class ClaimPacketLambda(
    private val fragment: BscRedPacketDialogFragment,
    private val id: String
) : Function0<Unit> {

    override fun invoke() {
        fragment.verifyAndReceive(id)
    }
}
