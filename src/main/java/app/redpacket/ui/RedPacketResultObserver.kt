/*
 * Handles one kind of result from a red packet dialog, chosen by kind at construction, and
 * dismisses the dialog in both cases. A failure is shown as a toast and, if the packet was already
 * opened, also opens its detail page; a packet id opens that page directly.
 */
package app.redpacket.ui

import androidx.lifecycle.Observer
import com.alibaba.android.arouter.launcher.ARouter
import com.bravarex.chat.biz.R
import com.bravarex.chat.redpacket.dialog.RedPacketDialogFragment
import com.seltavex.architecture.ext.toast
import exception.RedPacketOpenedException

internal class RedPacketResultObserver(
    private val dialog: RedPacketDialogFragment,
    /** 0 = observes a failure as a Throwable, else = observes the id of the packet to show */
    private val kind: Int
) : Observer<Any?> {

    override fun onChanged(o: Any?) {
        when (kind) {
            0 -> { // failure
                // With kind 0 the value must be a Throwable, or this cast throws.
                val throwable = o as Throwable
                dialog.dismiss()
                // A null message falls back to the localized unknown-error string.
                val message = throwable.message ?: dialog.getString(R.string.red_packet_unknown_error)
                dialog.toast(message)
                if (throwable is RedPacketOpenedException) {
                    // A failure carries no id, so the dialog's own packetId is used.
                    ARouter.getInstance().build("/red_packet/red_packet_detail")
                        .withString("packetId", dialog.packetId)
                        .navigation()
                }
            }
            else -> { // show the packet's details
                // For any kind other than 0 the value must be a String id.
                val packetId = o as String
                dialog.dismiss()
                ARouter.getInstance().build("/red_packet/red_packet_detail")
                    .withString("packetId", packetId)
                    .navigation()
            }
        }
    }
}
