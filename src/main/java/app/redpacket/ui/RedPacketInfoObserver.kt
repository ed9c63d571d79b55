/*
 * Observer shared by several LiveData streams of the red packet dialog, where eventType picks the
 * branch and each branch casts value to its own type, so registering it on a mismatched stream
 * makes the cast throw. Type 0 renders packet info onto the fragment's binding. Type 1 drives a
 * loading dialog through receive progress codes. Type 2 handles a successful claim. Any other type
 * treats the value as a withdraw failure, shows it and reloads the packet info.
 */
package app.redpacket.ui

import android.view.View
import androidx.lifecycle.Observer
import com.bravarex.chat.biz.R
import com.bravarex.chat.core.data.model.isSendType
import com.bravarex.chat.redpacket.dialog.BscRedPacketDialogFragment
import com.bravarex.chat.redpacket.ui.BscRedPacketViewModel
import com.seltavex.architecture.ext.toast
import com.seltavex.architecture.widget.LoadingDialog
import app.redpacket.BscPacketInfo
import app.redpacket.markPacketReceived
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * Observes packet info, receive status, receive result and withdraw failure events
 * for [BscRedPacketDialogFragment].
 */
class RedPacketInfoObserver(
    private val fragment: BscRedPacketDialogFragment,
    private val eventType: Int
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (eventType) {
            0 -> {
                val info = value as BscPacketInfo
                // Keeps the latest info on the fragment, in its rateLimit field.
                fragment.rateLimit = info

                // Whole seconds since the epoch; expireAt is compared against it with no
                // conversion.
                val now = System.currentTimeMillis() / 1000
                // A null message counts as not the sender.
                val isSender = fragment.message?.isSendType == true
                // An empty symbol falls back to BNB for both the total and the per-state amounts.
                val symbol = info.symbol.ifEmpty { "BNB" }

                fragment.binding.apply {
                    val totalDecimal = BscRedPacketViewModel.formatWeiToDecimal(info.totalAmount, info.decimals)
                    amountText.text = "$totalDecimal $symbol"

                    // Withdraw is offered only to the sender of an unwithdrawn packet whose expiry
                    // is set and reached while shares remain: expireAt 1000, now 1000, 3 of 5
                    // claimed gives VISIBLE; expireAt 0 never does.
                    val canWithdraw = isSender && !info.withdrawn && info.expireAt > 0 &&
                            now >= info.expireAt && info.claimedCount < info.totalCount
                    withdrawText.visibility = if (canWithdraw) View.VISIBLE else View.GONE

                    // First match wins, so withdrawn beats expired, expired beats fully claimed,
                    // and all three beat the user's own claim; a user who claimed from a fully
                    // claimed packet sees the all-received text, not their amount.
                    when {
                        info.withdrawn -> {
                            statusText.text = fragment.getString(R.string.red_packet_returned)
                            openButton.isEnabled = false
                            openButton.text = fragment.getString(R.string.bsc_red_packet_view)
                        }
                        info.expireAt > 0 && now >= info.expireAt && info.claimedCount < info.totalCount -> {
                            statusText.text = fragment.getString(R.string.red_packet_expired)
                            openButton.isEnabled = false
                            openButton.text = fragment.getString(R.string.bsc_red_packet_view)
                        }
                        // With totalCount 0 this branch matches, since the expired branch needs
                        // claimedCount below totalCount.
                        info.claimedCount >= info.totalCount -> {
                            statusText.text = fragment.getString(R.string.red_packet_received_all)
                            openButton.isEnabled = false
                            openButton.text = fragment.getString(R.string.bsc_red_packet_view)
                        }
                        info.claimed -> {
                            statusText.text = fragment.getString(
                                R.string.bsc_red_packet_claimed_amount,
                                BscRedPacketViewModel.formatWeiToDecimal(info.claimAmount, info.decimals),
                                symbol
                            )
                            openButton.isEnabled = false
                            openButton.text = fragment.getString(R.string.bsc_red_packet_view)
                        }
                        else -> {
                            // Only this claimable state enables the open button; the status gets
                            // remaining amount with symbol and claimed/total, e.g. "0.5 BNB", 2,
                            // 5.
                            val remainDecimal = BscRedPacketViewModel.formatWeiToDecimal(info.remainAmount, info.decimals)
                            statusText.text = fragment.getString(
                                R.string.bsc_red_packet_status_claimable,
                                "$remainDecimal $symbol",
                                info.claimedCount,
                                info.totalCount
                            )
                            openButton.isEnabled = true
                            openButton.text = fragment.getString(R.string.bsc_red_packet_open)
                        }
                    }
                }
            }
            1 -> {
                // Null or any code other than 1, 2 or 6 leaves the dialog as it is.
                val receiveStatus = value as Int?
                when (receiveStatus) {
                    1 -> {
                        // The old dialog is dismissed before being replaced so that one loading
                        // dialog at most is showing.
                        fragment.loadingDialog?.dismiss()
                        fragment.loadingDialog = LoadingDialog(fragment.requireContext(), false)
                            .setTipsText(fragment.getString(R.string.red_packet_receiving))
                        fragment.loadingDialog?.show()
                    }
                    // Only updates text; if no dialog exists the call is skipped.
                    2 -> {
                        fragment.loadingDialog?.setTipsText(
                            fragment.getString(R.string.red_packet_receiving_on_chain)
                        )
                    }
                    6 -> {
                        fragment.loadingDialog?.dismiss()
                    }
                }
            }
            2 -> {
                fragment.message?.let { msg ->
                    val model = fragment.viewModel
                    // Marking received runs in a fresh IO scope, not the fragment's, so it can
                    // still run after the dismiss below.
                    CoroutineScope(SupervisorJob() + Dispatchers.IO).launch { markPacketReceived(msg) }
                }
                fragment.toast(R.string.bsc_red_packet_claim_success)
                // The dialog closes before the detail view opens.
                fragment.dismiss()
                fragment.openDetail()
            }
            else -> {
                val error = value as Throwable
                fragment.toast(error.message
                    ?: fragment.getString(R.string.bsc_red_packet_withdraw_failed))
                // Reloads so the view shows the real state after the failure; a null packetId is
                // passed as an empty string.
                fragment.viewModel.loadPacketInfo(fragment.packetId ?: "")
            }
        }
    }
}
