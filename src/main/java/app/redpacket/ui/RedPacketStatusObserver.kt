/*
 * Observer for the dialog's error and withdraw streams, with eventType choosing the branch and the
 * cast applied to value. Type 0 writes an error into the status text, type 1 reports a claim
 * failure and reloads, and type 2 drives the withdraw loading dialog through codes 1, 2 and 6. Any
 * other type shows withdraw success and reloads the packet info.
 */
package app.redpacket.ui

import androidx.lifecycle.Observer
import com.bravarex.chat.biz.R
import com.bravarex.chat.redpacket.dialog.BscRedPacketDialogFragment
import com.seltavex.architecture.ext.toast
import com.seltavex.architecture.widget.LoadingDialog

/**
 * Observes error, withdraw status and withdraw result events for [BscRedPacketDialogFragment].
 */
class RedPacketStatusObserver(
    private val fragment: BscRedPacketDialogFragment,
    private val eventType: Int
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (eventType) {
            0 -> {
                val error = value as Throwable
                // Falls back to the unknown-error string when the throwable has no message.
                fragment.binding.statusText.text = error.message
                    ?: fragment.getString(R.string.red_packet_unknown_error)
            }
            1 -> {
                val error = value as Throwable
                fragment.toast(error.message
                    ?: fragment.getString(R.string.bsc_red_packet_claim_failed))
                // Reloading lets the info observer redraw the current packet state after the
                // failed claim.
                fragment.viewModel.loadPacketInfo(fragment.packetId ?: "")
            }
            2 -> {
                val withdrawStatus = value as Int?
                when (withdrawStatus) {
                    1 -> {
                        fragment.loadingDialog?.dismiss()
                        // Replaces any existing dialog so only one stays on screen.
                        fragment.loadingDialog = LoadingDialog(fragment.requireContext(), false)
                            .setTipsText(fragment.getString(R.string.bsc_red_packet_withdrawing))
                        fragment.loadingDialog?.show()
                    }
                    2 -> {
                        fragment.loadingDialog?.setTipsText(
                            fragment.getString(R.string.bsc_red_packet_withdraw_on_chain)
                        )
                    }
                    6 -> {
                        fragment.loadingDialog?.dismiss()
                    }
                }
            }
            else -> {
                fragment.toast(R.string.bsc_red_packet_withdraw_success)
                // The value is ignored; a reload refreshes the view, which can hide the withdraw
                // link.
                fragment.viewModel.loadPacketInfo(fragment.packetId ?: "")
            }
        }
    }
}
