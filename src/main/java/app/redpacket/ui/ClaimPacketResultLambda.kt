/*
 * A one-argument function that ignores its string and has the fragment verify and receive the
 * stored packet id.
 */
package app.redpacket.ui

import com.bravarex.chat.redpacket.dialog.BscRedPacketDialogFragment

internal class ClaimPacketResultLambda(
    private val fragment: BscRedPacketDialogFragment,
    private val id: String
) : Function1<String, Unit> {

    override fun invoke(it: String) {
        fragment.verifyAndReceive(id)
    }
}
