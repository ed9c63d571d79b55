/*
 * Lets one listener object serve several screens: each constructor stores an action code and three
 * arguments, and the callbacks cast those arguments back to the types that constructor took. A
 * dialog's second button goes through onClick2, which dispatches on the action to confirm a
 * mnemonic, hand group ownership to a user, or rename a wallet, while item-child clicks are sent
 * to the red packet member picker. The argument order of each constructor must match the casts in
 * the callback that reads it, or a ClassCastException follows.
 */
package observers

import android.view.View
import android.widget.EditText
import com.chad.library.adapter.base.BaseQuickAdapter
import com.bravarex.chat.account.ImportLocalAccountActivity
import com.bravarex.chat.biz.databinding.DialogGroupMemberSelectBinding
import com.bravarex.chat.core.data.model.GroupUser
import com.bravarex.chat.core.data.po.GroupInfo
import com.bravarex.chat.core.data.po.LocalAccount
import com.bravarex.chat.databinding.LayoutVerifyAddressMnemonicBinding
import com.bravarex.chat.group.SetAdminActivity
import com.bravarex.chat.redpacket.ui.BscRedPacketActivity
import com.bravarex.chat.redpacket.ui.MemberPickerAdapter
import com.bravarex.chat.wallet.ui.WalletIndexFragment
import com.bravarex.wallet.sdk.db.entity.PWallet
import com.seltavex.architecture.mvvm.request
import app.widget.dialog.DialogHandle
import app.widget.dialog.EasyDialog
import app.group.action.ChangeOwnerRequest
import listener.OnItemChildClickListener
import org.web3j.protocol.websocket.WebSocketService
import refresh.RefreshListener
import socket.SocketCallback

/**
 * Shared listener whose behaviour is chosen by [action], set by the constructor
 * that matches the screen it was created for.
 */
class MultiActionListener : DialogHandle.ButtonClickListener, RefreshListener, OnItemChildClickListener {

    /**
     * Fixed by the constructor used: 0 mnemonic confirm, 1 owner change, 2 member picker, 3 wallet
     * name, 4 socket arguments.
     */
    val action: Int
    /**
     * The slots are typed Any so each constructor can store different types; readers must cast
     * back to what that constructor put in the same slot.
     */
    val arg1: Any
    val arg2: Any
    val arg3: Any

    constructor(binding: LayoutVerifyAddressMnemonicBinding, activity: ImportLocalAccountActivity, account: LocalAccount) {
        action = 0
        arg1 = binding
        arg2 = activity
        arg3 = account
    }

    constructor(binding: EditText, wallet: PWallet, parent: WalletIndexFragment) {
        action = 3
        arg1 = binding
        arg2 = wallet
        arg3 = parent
    }

    constructor(binding: SetAdminActivity, item: GroupInfo, user: GroupUser) {
        action = 1
        arg1 = binding
        arg2 = item
        arg3 = user
    }

    constructor(seatFragment: MemberPickerAdapter, activity: BscRedPacketActivity, binding: DialogGroupMemberSelectBinding) {
        action = 2
        arg1 = seatFragment
        arg2 = activity
        arg3 = binding
    }

    constructor(liveData: WebSocketService, socketCallback: SocketCallback, sequence: String) {
        action = 4
        arg1 = liveData
        arg2 = socketCallback
        arg3 = sequence
    }


    override fun onClick2(
        dialog: DialogHandle
    ) {
        when (action) {
            0 -> {
                // Delegates to the activity's helper and also passes the dialog.
                ImportLocalAccountActivity.onMnemonicConfirm(arg1 as LayoutVerifyAddressMnemonicBinding, arg2 as ImportLocalAccountActivity, arg3 as LocalAccount, dialog)
            }
            1 -> {
                (arg1 as SetAdminActivity).run {
                    // These bare casts smart-cast arg3 and arg2 for the rest of the block, so gid
                    // and address can be read directly.
                    arg3 as GroupUser
                    arg2 as GroupInfo
                    val easyDialog = dialog as EasyDialog
                    // The dialog closes before the request starts, so it is gone whether or not
                    // the ownership change later succeeds.
                    easyDialog.dismiss()
                    val model = viewModel
                    val changeOwner = ChangeOwnerRequest(model, arg2.gid, arg3.address)
                    // The ChangeOwnerRequest block configures the request DSL receiver passed as
                    // this.
                    model.request { changeOwner.invoke(this) }
                }
            }
            else -> {// set wallet name
                // Action 3 reaches this branch; its constructor stored the EditText, wallet and
                // fragment in this order.
                val oldName = arg1 as EditText
                val parent = arg3 as WalletIndexFragment
                val editText = oldName.text
                // Trimming makes space-only input count as empty; for example "  Main " becomes
                // "Main".
                val newName = editText.toString().trim()
                val wallet = arg2 as PWallet
                // Saves and relabels only for a non-empty, changed name, so re-entering the same
                // name writes nothing, but the dialog is dismissed either way.
                if (newName.isNotEmpty() && newName != wallet.name) {
                    wallet.name = newName
                    wallet.save()

                    parent.currentBinding.tvWalletName.text = newName
                }
                (dialog as EasyDialog).dismiss()
            }
        }
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Casts follow the order stored by the action 2 constructor; the adapter, view and
        // position are forwarded as received.
        BscRedPacketActivity.onMemberItemClick(arg1 as MemberPickerAdapter, arg2 as BscRedPacketActivity, arg3 as DialogGroupMemberSelectBinding,
            adapter, view, position)
    }
}
