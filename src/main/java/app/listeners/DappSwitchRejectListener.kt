package app.listeners

import android.content.DialogInterface
import com.bravarex.chat.search.DappActivity

/**
 * "Cancel" on the switch-network dialog: the page's request id is refused with 4001 (user rejected).
 */
class DappSwitchRejectListener(private val activity: DappActivity, private val id: String) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        activity.sendErrorToJs(id, 4001, "User rejected the request")
        dialog.dismiss()
    }
}
