package listeners

import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import app.chat.conversation.ChatWalletSync
import app.contact.BindWalletManager
import app.widget.dialog.DialogHandle
import app.widget.dialog.EasyDialog
import com.bravarex.chat.R
import com.bravarex.chat.conversation.ChatActivity
import kotlinx.coroutines.launch

/**
 * "Bind" on the wallet-binding question of a chat: makes the wallet of [account] the current one
 * and reports its BNB address to the bind table, then tells the user how that went.
 */
class BindWalletDialogListener(
    private val activity: ChatActivity,
    private val account: String
) : DialogHandle.ButtonClickListener {

    override fun onClick(dialogHandle: DialogHandle) {
        (dialogHandle as? EasyDialog)?.dismiss()
        activity.lifecycleScope.launch {
            val bound = ChatWalletSync.ensureWalletOfUser(account) && BindWalletManager.setCurrentFromWallet()
            Toast.makeText(
                activity,
                if (bound) R.string.account_bind_wallet_success else R.string.account_bind_wallet_fail,
                Toast.LENGTH_SHORT
            ).show()
        }
    }
}
