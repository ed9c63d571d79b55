/*
 * One View.OnClickListener class serves seven unrelated click actions. Each secondary constructor
 * stores the objects its action needs and sets source to a value from 0 to 6, and onClick
 * dispatches on that value. The fields are lateinit and grouped by constructor, so only the group
 * written by the chosen constructor is initialized. Each branch reads only its own group; reading
 * another group would throw UninitializedPropertyAccessException. activity is shared by sources 1
 * and 2, and address by sources 4 and 5.
 */
package app.chat.listener

import android.content.ClipData
import android.content.ClipboardManager
import android.view.View
import android.widget.CheckBox
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityOptionsCompat
import com.bravarex.chat.contact.UserListFragment
import com.bravarex.chat.core.data.bean.ChatTarget
import com.bravarex.chat.core.data.bean.SearchResult
import com.bravarex.chat.core.data.model.ChatMessage
import com.bravarex.chat.core.data.po.FriendUser
import com.bravarex.chat.databinding.DialogDappLikeConfirmBinding
import com.bravarex.chat.databinding.DialogSessionQrBinding
import com.bravarex.chat.search.DappActivity
import com.bravarex.chat.search.SearchLocalActivity
import com.bravarex.chat.search.SearchResultFragment
import com.bravarex.chat.search.TypedDataPasswordHandler
import com.bravarex.chat.ui.SearchOnlineActivity
import com.bravarex.chat.wallet.R
import com.bravarex.chat.wallet.databinding.DialogHomeReceiveBinding
import com.bravarex.chat.wallet.ui.WalletIndexFragment
import com.bravarex.chat.wallet.ui.transactions.TransferActivity
import com.bravarex.wallet.sdk.db.entity.Coin
import com.google.android.material.bottomsheet.BottomSheetDialog
import router.RouterProvider
import java.io.Serializable

class ActionClickListener : View.OnClickListener {

    // Selects which click action this listener performs; set by the constructor used
    val source: Int

    override fun onClick(v: View) {
        when (source) {
            0 -> {
                // The map is written before the callback runs, so a callback that reads
                // checkedStates sees the new value. The state is read from the checkbox as it
                // already is, not toggled here.
                fragment.checkedStates.put(checkedUser.id, checkbox.isChecked)
                fragment.onCheckChanged?.invoke(checkedUser, checkbox.isChecked)
            }
            1 -> {
                // The clicked view v is passed along with the dialog binding and the dialog
                // itself.
                DappActivity.confirmLike(binding, activity, dialog, v)
            }
            2 -> {
                // The safe call skips dismissal when metaApproveDialog is null. id goes both to
                // requestPassword and into the handler that gets the typed data.
                activity.metaApproveDialog?.dismiss()
                activity.requestPassword(id, TypedDataPasswordHandler(activity, data, id))
            }
            3 -> {
                // Opens the scoped local search with scope 2. result.targetId must be non-null, or
                // the !! throws, and result.chatLogs must be Serializable, or the cast throws;
                // keywords may be null. The search view is paired with the transition name
                // searchView, which the opened screen must reuse for the shared-element animation.
                RouterProvider.getInstance().build("/main/search_local_scoped").withInt("scope", 2)
                    .withSerializable("chatTarget", ChatTarget(message.channelType, result.targetId!!))
                    .withString("keywords", searchResultFragment.viewModel.getKeywords().value as String?)
                    .withSerializable("chatLogs", result.chatLogs as Serializable)
                    .withOptionsCompat(ActivityOptionsCompat.makeSceneTransitionAnimation(searchResultFragment.requireActivity(), (searchResultFragment.requireActivity() as SearchLocalActivity).binding.searchView, "searchView"))
                    .navigation(searchResultFragment.requireActivity())
            }
            4 -> {
                // Uses the address set by the SearchOnlineActivity constructor.
                SearchOnlineActivity.copyAddress(searchOnlineActivity, address, sessionBinding, v)
            }
            5 -> {
                // "clipboard" is the value of Context.CLIPBOARD_SERVICE, so the cast to
                // ClipboardManager holds. The clip is labelled address and holds the address text.
                val systemService = fragment1.requireContext().getSystemService("clipboard")
                (systemService as ClipboardManager).setPrimaryClip(ClipData.newPlainText("address", address))
                // The button text changes to the copied string and is not reset in this class.
                receiveBinding.btnCopy.text = fragment1.getString(R.string.home_copied)
            }
            else -> {
                // Reached only for source 6, because the constructors set no other value.
                // transferBinding is the Coin passed to the last constructor.
                TransferActivity.confirmTransfer(dialog1, activity1, transferBinding, v)
            }
        }
    }

    /**
     * Fields for source 0, the user-list checkbox.
     */
    private lateinit var checkedUser: FriendUser
    private lateinit var fragment: UserListFragment
    private lateinit var checkbox: CheckBox

    constructor(fragment: UserListFragment, user: FriendUser, checkbox: CheckBox) {
        this.source = 0
        this.fragment = fragment
        this.checkedUser = user
        this.checkbox = checkbox
    }

    /**
     * Fields for source 3, opening the scoped search.
     */
    private lateinit var message: ChatMessage
    private lateinit var result: SearchResult
    private lateinit var searchResultFragment: SearchResultFragment

    constructor(message: ChatMessage, result: SearchResult, fragment: SearchResultFragment) {
        this.source = 3
        this.message = message
        this.result = result
        this.searchResultFragment = fragment
    }

    /**
     * Fields for source 1; activity is also set by the source 2 constructor.
     */
    private lateinit var binding: DialogDappLikeConfirmBinding
    private lateinit var activity: DappActivity
    private lateinit var dialog: AlertDialog

    constructor(binding: DialogDappLikeConfirmBinding, activity: DappActivity, dialog: AlertDialog) {
        this.source = 1
        this.binding = binding
        this.activity = activity
        this.dialog = dialog
    }

    /**
     * Fields for source 2, together with activity.
     */
    private lateinit var data: String
    private lateinit var id: String

    constructor(activity: DappActivity, data: String, id: String) {
        this.source = 2
        this.activity = activity
        this.data = data
        this.id = id
    }

    /**
     * address is also set by the source 5 constructor; the other two fields serve source 4.
     */
    private lateinit var address: String
    private lateinit var sessionBinding: DialogSessionQrBinding
    private lateinit var searchOnlineActivity: SearchOnlineActivity

    constructor(activity: SearchOnlineActivity, address: String, binding: DialogSessionQrBinding) {
        this.source = 4
        this.searchOnlineActivity = activity
        this.address = address
        this.sessionBinding = binding
    }

    /**
     * Fields for source 5, the wallet receive dialog.
     */
    private lateinit var receiveBinding: DialogHomeReceiveBinding
    private lateinit var fragment1: WalletIndexFragment

    constructor(fragment: WalletIndexFragment, address: String, binding: DialogHomeReceiveBinding) {
        this.source = 5
        this.fragment1 = fragment
        this.address = address
        this.receiveBinding = binding
    }

    /**
     * Fields for source 6, the transfer confirmation.
     */
    private lateinit var transferBinding: Coin
    private lateinit var activity1: TransferActivity
    private lateinit var dialog1: BottomSheetDialog

    constructor(dialog: BottomSheetDialog, activity: TransferActivity, binding: Coin) {
        this.source = 6
        this.dialog1 = dialog
        this.activity1 = activity
        this.transferBinding = binding
    }

}
