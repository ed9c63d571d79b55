package observer

import androidx.lifecycle.Observer
import com.bravarex.chat.biz.R
import com.bravarex.chat.redpacket.dialog.RedPacketDialogFragment
import com.seltavex.architecture.mvvm.Loading
import com.seltavex.architecture.widget.LoadingDialog

/**
 * The open dialog's progress: kind 0 observes the view model's [Loading], any other kind the
 * opening steps (1 start, 2 claiming, 3 claim on chain, 4 withdrawing, 5 withdrawal on chain,
 * 6 finished). Both show or hide one loading dialog over the red packet.
 */
class RedPacketProgressObserver(
    private val dialog: RedPacketDialogFragment,
    private val kind: Int
) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        if (kind == 0) {
            if ((value as Loading).loading) show(null) else hide()
            return
        }
        when (value as Int) {
            1, 2 -> show(R.string.red_packet_receiving)
            3 -> show(R.string.red_packet_receiving_on_chain)
            4 -> show(R.string.bsc_red_packet_withdrawing)
            5 -> show(R.string.bsc_red_packet_withdraw_on_chain)
            else -> hide()
        }
    }

    private fun show(tips: Int?) {
        val loading = dialog.loadingDialog ?: LoadingDialog(dialog.requireContext(), false).also {
            dialog.loadingDialog = it
        }
        if (tips != null) loading.setTipsText(dialog.getString(tips))
        if (!loading.isShowing) loading.show()
    }

    private fun hide() {
        dialog.loadingDialog?.dismiss()
    }
}
