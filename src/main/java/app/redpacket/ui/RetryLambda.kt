/*
 * One-argument callback that ignores its string and calls the fragment's verifyAndSend with the
 * stored id.
 */
package app.redpacket.ui

import com.bravarex.chat.redpacket.dialog.BscRedPacketDialogFragment

class RetryLambda(
    private val fragment: BscRedPacketDialogFragment,
    private val id: String
) : (String) -> Unit {
    override fun invoke(it: String) {
        fragment.verifyAndSend(id)
    }
}
