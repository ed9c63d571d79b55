/*
 * Routes clicks from many screens through one View.OnClickListener type. Each secondary
 * constructor pairs a target and an extra of fixed types with a kind number, and onClick switches
 * on that number, casts both values back to those types and runs the matching action. Actions
 * include copying to the clipboard, opening ARouter paths, editing selection state, starting
 * view-model requests and checking an encryption password before using it. Several kinds just pass
 * the click and its view to a handler on the target's class. The primary constructor is private,
 * so every instance gets a kind together with the argument types its branch casts to.
 */
package app.click2

import app.tasks.TaskRunnable
import android.Manifest
import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.view.View
import android.widget.CheckBox
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.bravarex.chat.R
import com.bravarex.chat.adapter.AccountManagerAdapter
import com.bravarex.chat.adapter.ExploreSlideAdapter
import com.bravarex.chat.adapter.ExploreSlideItemAdapter
import com.bravarex.chat.biz.bean.ExploreBean
import com.bravarex.chat.contact.ContactInfoActivity
import com.bravarex.chat.conversation.SessionFragment
import com.bravarex.chat.core.data.bean.SearchResult
import com.bravarex.chat.core.data.model.ChatMessage
import com.bravarex.chat.core.data.model.GroupUser
import com.bravarex.chat.core.data.model.SearchHistory
import com.bravarex.chat.core.data.po.FriendUser
import com.bravarex.chat.core.data.po.getGroupRole
import com.bravarex.chat.group.AdminListActivity
import com.bravarex.chat.group.GroupInfoActivity
import com.bravarex.chat.group.MuteListActivity
import com.bravarex.chat.group.SelectGroupMemberFragment
import com.bravarex.chat.login.DecryptMnemonicFragment
import com.bravarex.chat.media.ChatFileFragment
import com.bravarex.chat.media.ChatMediaFragment
import com.bravarex.chat.redpacket.ui.BscRedPacketActivity
import com.bravarex.chat.search.DappActivity
import com.bravarex.chat.search.SearchHistoryFragment
import com.bravarex.chat.security.SetEncryptPasswordDialogFragment
import com.bravarex.chat.security.VerifyEncryptPasswordDialogFragment
import com.bravarex.chat.ui.MediaGalleryActivity
import com.bravarex.chat.wallet.ui.LocalNoteDialog
import com.bravarex.chat.widget.ChatInputView
import com.bravarex.chat.widget.ForwardDialog
import com.bravarex.wallet.sdk.BWallet
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.luck.picture.lib.PictureSelectorActivity
import com.luck.picture.lib.dialog.PictureCustomDialog
import com.permissionx.guolindev.request.PermissionBuilder
import com.seltavex.architecture.ext.toast
import com.seltavex.architecture.mvvm.request
import com.seltavex.architecture.util.KeyboardUtils
import com.seltavex.architecture.util.isAndroidQ
import kotlinx.coroutines.launch
import ui.ExploreAppDialog
import ui.ImportAccountDefinition
import app.listeners.deleteSearchHistory
import app.model.SimpleFileBean
import app.viewmodel.actions.ChatMediaEntity
import app.viewmodel.actions.DecryptReImportTask
import app.viewmodel.actions.PrivateKeyRequestDsl as PrivateKeyRequest
import app.viewmodel.actions.SecuritySettingRequestBlock as SecuritySettingRequest
import app.viewmodel.actions.SetWalletPasswordRequest
import app.wallet.prefs.WalletIdCache
import app.chat.codec.WalletCache
import permissions.configurePermissionRequest

/**
 * Shared click listener; [kind] selects which action runs with [target] and [extra].
 */
class MultiClickListener private constructor(
    @JvmField val kind: Int,
    @JvmField val target: Any,
    @JvmField val extra: Any
) : View.OnClickListener {

    /**
     * Does no work of its own beyond casting; the casts cannot fail as long as kind was set by the
     * matching secondary constructor.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onClick(v: View) {
        // Each number here comes from exactly one secondary constructor below. 22, from the
        // PictureSelectorActivity constructor, is the only kind that reaches the else branch.
        when (kind) {
            0 -> {
                val adapter = target as AccountManagerAdapter
                val holder = extra as AccountManagerAdapter.ViewHolder
                val cm = adapter.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                // Copies the text shown in the holder's address view under the clip label
                // "address", then confirms with a short toast in the adapter's context.
                cm.setPrimaryClip(ClipData.newPlainText("address", holder.binding.tvAddress.text))
                val context = adapter.context
                Toast.makeText(context, context.getString(R.string.copy_success), Toast.LENGTH_SHORT).show()
            }
            1 -> {
                val itemAdapter = target as ExploreSlideItemAdapter
                val holder = extra as RecyclerView.ViewHolder
                val listener = itemAdapter.listener
                if (listener != null) {
                    // The holder's absolute adapter position indexes bean.apps directly. When the
                    // item adapter has no listener, the tap does nothing.
                    val position = holder.absoluteAdapterPosition
                    // The item adapter's listener is expected to be a CallbackDispatcher whose
                    // owner is the ExploreBean and whose argument is the ExploreSlideAdapter.
                    val dispatcher = listener as CallbackDispatcher
                    val bean = dispatcher.owner as ExploreBean
                    val slideAdapter = dispatcher.argument as ExploreSlideAdapter
                    val app = bean.apps[position]
                    ExploreAppDialog(slideAdapter.context, 0).showAppInfo(app.name, app.app_url, app.icon)
                }
            }
            // Hands the click to ContactInfoActivity together with the friend and the view.
            2 -> ContactInfoActivity.onFriendClick(target as FriendUser, extra as ContactInfoActivity, v)
            3 -> {
                val friend = target as FriendUser
                val checkBox = extra as CheckBox
                // A pre-selected friend ignores the tap. Otherwise performClick toggles the box
                // and runs the box's own listener, so tapping the row acts like tapping the box.
                if (!friend.preSelected) {
                    checkBox.performClick()
                }
            }
            4 -> {
                val fragment = target as SessionFragment
                val qrContent = extra as String
                // From Android Q on, the QR code is saved at once. Below Q, WRITE_EXTERNAL_STORAGE
                // is requested first, and saving is left to the request callback.
                if (isAndroidQ()) {
                    fragment.saveQrCode(qrContent)
                } else {
                    val activity = fragment.requireActivity()
                    // The set holds only WRITE_EXTERNAL_STORAGE. The background-location check
                    // below is therefore not met, requireBackgroundLocation ends false and the
                    // special set passed to the builder is empty.
                    val permissions = HashSet(ArrayList(listOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)))
                    val permissionsWontRequest = HashSet<String>()
                    var requireBackgroundLocation = true
                    // background location is requested separately, or not at all below Android Q
                    if (permissions.contains(Manifest.permission.ACCESS_BACKGROUND_LOCATION)) {
                        val sdkInt = Build.VERSION.SDK_INT
                        val targetSdkVersion = activity.applicationInfo.targetSdkVersion
                        if (sdkInt >= 30 && targetSdkVersion >= 30) {
                            permissions.remove(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
                        } else {
                            if (sdkInt < 29) {
                                permissions.remove(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
                                permissionsWontRequest.add(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
                            }
                            requireBackgroundLocation = false
                        }
                    } else {
                        requireBackgroundLocation = false
                    }
                    val special = if (requireBackgroundLocation) hashSetOf(Manifest.permission.ACCESS_BACKGROUND_LOCATION) else HashSet()
                    // The builder receives the activity, the normal permissions and the special
                    // set. configurePermissionRequest runs before request, and the
                    // CallbackDispatcher carries the fragment and the QR text into the result
                    // handling.
                    val builder = PermissionBuilder(activity, null, permissions, special)
                    builder.permissionsWontRequest = permissionsWontRequest
                    configurePermissionRequest(builder, fragment)
                    builder.request(CallbackDispatcher(fragment, qrContent))
                }
            }
            5 -> {
                val activity = target as AdminListActivity
                val user = extra as GroupUser
                // Uses group id 0 when groupInfo is null, and sets role 0 for the member's
                // address.
                activity.viewModel.setMemberRole(activity.groupInfo?.gid ?: 0L, user.address, 0)
            }
            6 -> {
                val item = target as GroupInfoActivity.MemberItem
                val activity = extra as GroupInfoActivity
                val info = activity.groupInfo
                // The contact id may be null when the member item has no contact, and the caller's
                // role comes from the activity's group info.
                ARouter.getInstance().build("/main/contact_info")
                    .withString("from", "groupList")
                    .withString("address", item.contact?.id)
                    .withLong("groupId", activity.groupId)
                    .withInt("role", info.getGroupRole())
                    .navigation()
            }
            7 -> {
                val activity = target as MuteListActivity
                // Mutes a one-element list holding only this member's address, passing 0L as the
                // second argument.
                activity.viewModel.muteMembers(activity.groupId, 0L, listOf((extra as GroupUser).address))
            }
            8 -> {
                val selectFragment = target as SelectGroupMemberFragment
                val friend = extra as FriendUser
                // indexOf relies on FriendUser equality. If the friend is not in the list, nothing
                // is removed, but the confirm label below is still refreshed.
                val index = selectFragment.selectedFriends.indexOf(friend)
                if (index >= 0) {
                    selectFragment.selectedFriends.removeAt(index)
                    selectFragment.selectAdapter.notifyItemRemoved(index)
                    // Example: with 3 friends selected, tapping one removes it and shows "2".
                    selectFragment.binding.tvSelectedCount.text = "${selectFragment.selectedFriends.size}"
                    val fragment = selectFragment.fragment
                    // Clears the friend from the parent fragment's map by id. The parent's
                    // checkbox is unchecked only when the friend is among its items and the safe
                    // cast yields a CheckBox.
                    fragment.selectedMap.remove(friend.id)
                    val itemIndex = fragment.items.indexOf(friend)
                    if (itemIndex >= 0) {
                        (fragment.getAdapter().getViewByPosition(itemIndex, R.id.cb_select) as? CheckBox)?.isChecked = false
                    }
                }
                // An empty selection turns the confirm button into a skip action; any remaining
                // selection keeps it as create group.
                if (selectFragment.selectedFriends.isEmpty()) {
                    selectFragment.binding.tvConfirm.setText(R.string.biz_skip)
                } else {
                    selectFragment.binding.tvConfirm.setText(R.string.chat_action_create_group)
                }
            }
            9 -> {
                val fragment = target as DecryptMnemonicFragment
                val dialog = extra as Dialog
                // The field is trimmed, and a null text becomes an empty string, which then fails
                // the length check.
                fragment.password = fragment.binding.etPassword.text?.toString()?.trim() ?: ""
                when {
                    // The length must be 8 to 16 inclusive. A 7- or 17-character password shows
                    // the pwd3 message and stops there.
                    fragment.password.length < 8 || fragment.password.length > 16 -> {
                        dialog.context.toast(R.string.chat_tips_update_encrypt_pwd3)
                    }
                    // A password of valid length must still pass ImportAccountDefinition's rule,
                    // or the pwd4 message is shown.
                    !ImportAccountDefinition.isValidPassword(fragment.password) -> {
                        dialog.context.toast(R.string.chat_tips_update_encrypt_pwd4)
                    }
                    else -> {
                        val model = fragment.backupViewModel
                        val mnemonic = fragment.encryptedMnemonic ?: ""
                        val password = fragment.password
                        // The password and mnemonic are copied into locals before launching, so
                        // the task gets the values as they were at tap time. A missing encrypted
                        // mnemonic is passed as an empty string.
                        model.launch { DecryptReImportTask(model, password, mnemonic).run() }
                    }
                }
            }
            10 -> {
                val message = extra as ChatMessage
                // Only the message is used; the file bean is built from the message's name, size,
                // md5 and local path, and the whole message is sent along with it.
                ARouter.getInstance().build("/main/file_detail")
                    .withSerializable("file", SimpleFileBean(message.msg.fileName, message.msg.size, message.msg.md5, message.msg.localUrl))
                    .withSerializable("message", message)
                    .navigation()
            }
            11 -> {
                val fragment = target as ChatMediaFragment
                val message = extra as ChatMessage
                // Header entries are dropped, so the index counts only media messages. If the
                // clicked message is not in that list, index is -1.
                val list = fragment.mAdapter.data.filter { !(it as ChatMediaEntity).isHeader }.map { (it as ChatMediaEntity).content as ChatMessage }
                fragment.startActivity(
                    Intent(fragment.requireContext(), MediaGalleryActivity::class.java)
                        .putExtra("messages", ArrayList(list))
                        .putExtra("index", list.indexOf(message))
                        .putExtra("showGallery", false)
                )
            }
            // Hands the click to BscRedPacketActivity with the bottom sheet dialog and the view.
            12 -> BscRedPacketActivity.onMemberPickConfirm(target as BscRedPacketActivity, extra as BottomSheetDialog, v)
            13 -> {
                val activity = target as DappActivity
                (activity.metaPayDialog)?.dismiss()
                // Closes the pay dialog if one is shown, then reports error code 4001 with a
                // rejection message to the page for the extra string.
                activity.sendErrorToJs(extra as String, 4001, "User rejected the request")
            }
            14 -> {
                val fragment = target as SearchHistoryFragment
                val model = fragment.viewModel
                val keywords = (extra as SearchHistory).keywords
                // Deletes the stored history entry matching the clicked keywords inside the view
                // model's launch.
                model.launch { model.deleteSearchHistory(keywords) }
            }
            15 -> {
                val message = target as ChatMessage
                val result = extra as SearchResult
                // Hides the keyboard before the chat screen opens, which receives the message id
                // as fromMsgId.
                KeyboardUtils.hideKeyboard(v)
                ARouter.getInstance().build("/main/chat")
                    .withInt("channelType", message.channelType)
                    .withString("name", result.title)
                    .withString("address", result.targetId)
                    .withString("fromMsgId", message.msgId).navigation()
            }
            16 -> {
                val fragment = target as SetEncryptPasswordDialogFragment
                val dialog = extra as Dialog
                // Uses the same trimming, 8 to 16 length rule and format rule as kind 9.
                fragment.password = fragment.binding.etPassword.text?.toString()?.trim() ?: ""
                when {
                    fragment.password.length < 8 || fragment.password.length > 16 -> {
                        dialog.context.toast(R.string.chat_tips_update_encrypt_pwd3)
                    }
                    !ImportAccountDefinition.isValidPassword(fragment.password) -> {
                        dialog.context.toast(R.string.chat_tips_update_encrypt_pwd4)
                    }
                    else -> {
                        // only resolves the view model; no request is started here
                        fragment.viewModel
                    }
                }
            }
            17 -> {
                val fragment = target as VerifyEncryptPasswordDialogFragment
                val dialog = extra as Dialog
                fragment.password = fragment.binding.etPassword.text?.toString()?.trim() ?: ""
                when {
                    fragment.password.length < 8 || fragment.password.length > 16 -> {
                        dialog.context.toast(R.string.chat_tips_update_encrypt_pwd3)
                    }
                    !ImportAccountDefinition.isValidPassword(fragment.password) -> {
                        dialog.context.toast(R.string.chat_tips_update_encrypt_pwd4)
                    }
                    else -> {
                        // Picks the wallet id in order. A cached value of -1 falls back to the
                        // stored "id_key", and 0 from there falls back to the current wallet's id,
                        // which throws NullPointerException if there is no current wallet. Any
                        // nonzero fragment.walletId overrides all of these. Example: cache -1,
                        // store 0, current wallet 5 gives 5; fragment.walletId 7 then makes it 7.
                        var walletId = WalletIdCache.cachedWalletId
                        if (walletId == -1L) {
                            walletId = WalletCache.store.getLong("id_key", 0L)
                        }
                        if (walletId == 0L) {
                            walletId = BWallet.get().currentWallet?.id!!
                        }
                        if (fragment.walletId != 0L) {
                            walletId = fragment.walletId
                        }
                        // verifyType 0, 1 and 2 each start a different security request with the
                        // same password and wallet id; any other value starts nothing.
                        when (fragment.verifyType) {
                            0 -> {
                                val model = fragment.securityViewModel
                                model.request(block = SecuritySettingRequest(model, fragment.password, walletId))
                            }
                            1 -> {
                                val model = fragment.securityViewModel
                                model.request(block = SetWalletPasswordRequest(model, fragment.password, walletId))
                            }
                            2 -> {
                                val model = fragment.securityViewModel
                                model.request(block = PrivateKeyRequest(model, fragment.password, walletId))
                            }
                        }
                    }
                }
            }
            // Hands the click to LocalNoteDialog with the view callback and the view.
            18 -> LocalNoteDialog.onNoteClick(target as (View) -> Unit, extra as LocalNoteDialog, v)
            // Hands the click to ChatInputView with the action callback and the view.
            19 -> ChatInputView.onActionClick(target as () -> Unit, extra as ChatInputView, v)
            20 -> {
                val inputView = target as ChatInputView
                val input = extra as String
                // Replaces the selected range with the input and puts the cursor after it.
                // Example: text "abcd", selection 1 to 3 and input "X" give "aXd", with the cursor
                // at 1 + 1 = 2. With no selection, start equals end and the input is inserted at
                // the cursor.
                val start = inputView.binding.inputEdit.selectionStart
                val end = inputView.binding.inputEdit.selectionEnd
                inputView.binding.inputEdit.setText(StringBuilder(inputView.binding.inputEdit.text.toString()).replace(start, end, input).toString())
                inputView.binding.inputEdit.setSelection(input.length + start)
            }
            // Hands the click to ForwardDialog with the view callback and the view.
            21 -> ForwardDialog.onForwardClick(target as ForwardDialog, extra as (View) -> Unit, v)
            else -> {
                // Calls, through TaskRunnable.callLibrary, the PictureSelectorActivity method
                // named by the string. It passes the parameter types PictureCustomDialog and View
                // explicitly, so the method is found by that exact signature.
                val dialog = extra as PictureCustomDialog
                TaskRunnable.callLibrary(PictureSelectorActivity::class.java, "lambda\$showPermissionsDialog\$3", target as PictureSelectorActivity,
                    arrayOf(PictureCustomDialog::class.java, View::class.java), dialog, v)
            }
        }
    }

    /**
     * Each secondary constructor fixes kind to the number whose branch casts target and extra back
     * to these same types.
     */
    constructor(target: AccountManagerAdapter, extra: AccountManagerAdapter.ViewHolder) : this(0, target, extra)

    constructor(target: ExploreSlideItemAdapter, extra: ExploreSlideItemAdapter.ViewHolder) : this(1, target, extra)

    constructor(target: SessionFragment, extra: String) : this(4, target, extra)

    constructor(target: ChatMessage, extra: SearchResult) : this(15, target, extra)

    /**
     * Overloads are told apart by the static argument types. FriendUser with a CheckBox gives kind
     * 3, while FriendUser with a ContactInfoActivity gives kind 2.
     */
    constructor(target: FriendUser, extra: CheckBox) : this(3, target, extra)

    constructor(target: FriendUser, extra: ContactInfoActivity) : this(2, target, extra)

    constructor(target: AdminListActivity, extra: GroupUser) : this(5, target, extra)

    constructor(target: GroupInfoActivity.MemberItem, extra: GroupInfoActivity) : this(6, target, extra)

    constructor(target: MuteListActivity, extra: GroupUser) : this(7, target, extra)

    constructor(target: SelectGroupMemberFragment, extra: FriendUser) : this(8, target, extra)

    constructor(target: DecryptMnemonicFragment, extra: Dialog) : this(9, target, extra)

    /**
     * The ChatFileFragment is stored as target, but branch 10 reads only the message.
     */
    constructor(target: ChatFileFragment, extra: ChatMessage) : this(10, target, extra)

    constructor(target: ChatMediaFragment, extra: ChatMessage) : this(11, target, extra)

    constructor(target: BscRedPacketActivity, extra: BottomSheetDialog) : this(12, target, extra)

    constructor(target: DappActivity, extra: String) : this(13, target, extra)

    constructor(target: SearchHistoryFragment, extra: SearchHistory) : this(14, target, extra)

    constructor(target: SetEncryptPasswordDialogFragment, extra: Dialog) : this(16, target, extra)

    constructor(target: VerifyEncryptPasswordDialogFragment, extra: Dialog) : this(17, target, extra)

    constructor(target: ChatInputView, extra: String) : this(20, target, extra)

    constructor(target: ForwardDialog, extra: (View) -> Unit) : this(21, target, extra)

    /**
     * Kind 22 has no case of its own and is handled by the else branch.
     */
    constructor(target: PictureSelectorActivity, extra: PictureCustomDialog) : this(22, target, extra)

    /**
     * A no-argument callback paired with ChatInputView gives kind 19, distinct from the
     * View-taking callback with LocalNoteDialog below.
     */
    constructor(target: () -> Unit, extra: ChatInputView) : this(19, target, extra)

    constructor(target: (View) -> Unit, extra: LocalNoteDialog) : this(18, target, extra)
}
