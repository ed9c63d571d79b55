/*
 * Routes click events from many screens through one listener class. Each secondary constructor
 * pairs a target with an integer kind, and onClick switches on that kind and casts the target back
 * to its matching type. Most kinds forward the tapped view to a static handler on the target's
 * class. A few do the work here: starting the group invite screen, inviting or creating a group
 * from selected members, starting mnemonic decryption, and clearing search history.
 */
package app.click

import android.view.View
import android.widget.CheckBox
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.lifecycleScope
import com.bravarex.chat.R
import com.bravarex.chat.biz.ui.WebContainerActivity
import com.bravarex.chat.biz.widget.ChatSearchView
import com.bravarex.chat.contact.EditServerGroupActivity
import com.bravarex.chat.conversation.AtSelectorDialogFragment
import com.bravarex.chat.conversation.ChatActivity
import com.bravarex.chat.group.AdminListActivity
import com.bravarex.chat.group.EditGroupNameActivity
import com.bravarex.chat.group.GroupInfoActivity
import com.bravarex.chat.group.RemoveGroupUserActivity
import com.bravarex.chat.group.SelectGroupMemberFragment
import com.bravarex.chat.login.ChooseLoginActivity
import com.bravarex.chat.login.DecryptMnemonicFragment
import com.bravarex.chat.login.LoginActivity
import com.bravarex.chat.login.words.BackupMnemActivity
import com.bravarex.chat.login.words.ImportAccountActivity
import com.bravarex.chat.media.FileManagementActivity
import com.bravarex.chat.media.VideoGalleryFragment
import com.bravarex.chat.redpacket.ui.BscRedPacketRecordActivity
import com.bravarex.chat.search.DappActivity
import com.bravarex.chat.search.LikeListActivity
import com.bravarex.chat.search.SearchDappActivity
import com.bravarex.chat.search.SearchHistoryFragment
import com.bravarex.chat.security.BindAccountActivity
import com.bravarex.chat.security.BiometricPayActivity
import com.bravarex.chat.security.VerifyEncryptPasswordDialogFragment
import com.bravarex.chat.ui.AppModeActivity
import com.bravarex.chat.ui.EditInfoActivity
import com.bravarex.chat.ui.LargeTextActivity
import com.bravarex.chat.ui.SearchOnlineActivity
import com.seltavex.architecture.base.getInstance
import com.seltavex.architecture.ext.toast
import com.seltavex.architecture.mvvm.request
import app.group.action.CreateGroupRequest
import app.group.action.InviteMembersRequest
import app.listeners.ClearSearchHistoryContinuation
import kotlinx.coroutines.launch
import mnemonic.DecryptMnemonicTask
import router.RouterProvider
import util.ContactUtils

/**
 * The primary constructor is private, so the only way to build an instance is through the typed
 * secondary constructors. That keeps each kind paired with the target type its branch casts to, so
 * the casts in onClick cannot fail for objects built here.
 */
class ClickDispatcher private constructor(val kind: Int, val target: Any) : View.OnClickListener {
    /**
     * The view may be null; branches that take a view pass it on unchanged, and the others ignore
     * it.
     */
    override fun onClick(view: View?) {
        // Kinds 0 through 28 have their own branches. Only kind 29 reaches the else branch,
        // because no constructor produces any other value.
        when (kind) {
            0 -> WebContainerActivity.onWebClick(target as WebContainerActivity, view)
            1 -> ChatSearchView.onSearchClick(target as ChatSearchView, view)
            2 -> EditServerGroupActivity.showAddressPopup(target as EditServerGroupActivity, view)
            // Kinds 3 and 25 just close their dialog fragment, so the click works as a close
            // button.
            3 -> (target as AtSelectorDialogFragment).dismiss()
            4 -> ChatActivity.onChatClick(target as ChatActivity, view)
            5 -> AdminListActivity.onAdminClick(target as AdminListActivity, view)
            6 -> EditGroupNameActivity.onSaveNameClick(target as EditGroupNameActivity, view)
            7 -> {
                val activity = target as GroupInfoActivity
                // This opens the create_invite_group route with request code 100.
                // GroupInfoActivity gets the result through its activity-result callback under
                // that code.
                val postcard = RouterProvider.getInstance().build("/main/create_invite_group")
                // If the group info or its server has not loaded yet, an empty address is sent
                // rather than null.
                val address = activity.groupInfo?.server?.address ?: ""
                // Groups of any type other than 0 pick members from OA
                postcard.withString("server", address)
                    .withLong("groupId", activity.groupId)
                    .withBoolean("selectFromOA", (activity.groupInfo?.groupType ?: 0) != 0)
                    .navigation(activity.getInstance(), 100)
            }
            // performClick toggles the CheckBox and runs its own listeners. This lets a larger row
            // act as the box's hit area.
            8 -> (target as CheckBox).performClick()
            9 -> RemoveGroupUserActivity.onRemoveClicked(target as RemoveGroupUserActivity, view)
            10 -> {
                val fragment = target as SelectGroupMemberFragment
                // A groupId of 0 means no group exists yet, so the same button either invites
                // members into an existing group or creates a new group.
                if (fragment.groupId != 0L) {
                    // Existing group: invite the selected users
                    if (fragment.selectedUsers.isEmpty()) {
                        // The invite path stops on an empty selection with a toast. The create
                        // branch below has no such check.
                        fragment.toast(R.string.chat_tips_select_invite_users)
                    } else {
                        val model = fragment.viewModel
                        val url = fragment.url
                        val groupId = fragment.groupId
                        // Only each selected user's address is kept, and ContactUtils turns these
                        // into the list the request needs.
                        val users = ContactUtils.toAddressList(fragment.selectedUsers.map { it.address })
                        model.request(block = InviteMembersRequest(model, url, groupId, users))
                    }
                } else {
                    // No group yet: create one with the selected users
                    val username = fragment.viewModel.current.value?.nickname
                    val model = fragment.viewModel
                    val url = fragment.url
                    // The default group name is built from a string resource, with the creator's
                    // nickname as the argument.
                    val name = fragment.getString(R.string.chat_tips_somebody_create_group, username)
                    val users = ContactUtils.toAddressList(fragment.selectedUsers.map { it.address })
                    model.request(block = CreateGroupRequest(model, url, name, users))
                }
            }
            11 -> ChooseLoginActivity.onChooseLoginClick(target as ChooseLoginActivity, view)
            12 -> {
                val fragment = target as DecryptMnemonicFragment
                // The decrypt task runs in the fragment's lifecycleScope, so it is cancelled when
                // that lifecycle is destroyed instead of outliving the screen.
                fragment.lifecycleScope.launch(block = DecryptMnemonicTask(fragment, null))
            }
            13 -> LoginActivity.onLoginClick(target as LoginActivity, view)
            14 -> BackupMnemActivity.onBackupClick(target as BackupMnemActivity, view)
            15 -> ImportAccountActivity.onConfirmClick(target as ImportAccountActivity, view)
            16 -> FileManagementActivity.onFileManageClick(target as FileManagementActivity, view)
            17 -> (target as VideoGalleryFragment).onEditClick()
            18 -> BscRedPacketRecordActivity.onSentTabClick(target as BscRedPacketRecordActivity, view)
            // This target is a dialog, not an activity, and DappActivity's static handler receives
            // that dialog along with the tapped view.
            19 -> DappActivity.onDialogViewClick(target as AlertDialog, view)
            20 -> LikeListActivity.onLikeClick(target as LikeListActivity, view)
            21 -> SearchDappActivity.onSearchDappClick(target as SearchDappActivity, view)
            22 -> {
                val model = (target as SearchHistoryFragment).viewModel
                // The clear-history continuation runs on the fragment's view model, not on the
                // fragment, so its scope follows the view model.
                model.launch(block = ClearSearchHistoryContinuation(model, null))
            }
            23 -> BindAccountActivity.onBindClick(target as BindAccountActivity, view)
            24 -> BiometricPayActivity.onBiometricClick(target as BiometricPayActivity, view)
            25 -> (target as VerifyEncryptPasswordDialogFragment).dismiss()
            26 -> AppModeActivity.onDarkModeClick(target as AppModeActivity, view)
            27 -> EditInfoActivity.onSubmitClick(target as EditInfoActivity, view)
            28 -> LargeTextActivity.onRootClick(target as LargeTextActivity, view)
            else -> SearchOnlineActivity.openSearchUser(target as SearchOnlineActivity, view)
        }
    }
    /**
     * Each constructor below fixes the kind for one target type. Adding a target means adding a
     * constructor with the next free kind and a matching branch in onClick.
     */
    constructor(target: WebContainerActivity): this(0, target)
    constructor(target: ChatSearchView): this(1, target)
    constructor(target: EditServerGroupActivity): this(2, target)
    constructor(target: AtSelectorDialogFragment): this(3, target)
    constructor(target: ChatActivity): this(4, target)
    constructor(target: AdminListActivity): this(5, target)
    constructor(target: EditGroupNameActivity): this(6, target)
    constructor(target: GroupInfoActivity): this(7, target)
    constructor(target: CheckBox): this(8, target)
    constructor(target: RemoveGroupUserActivity): this(9, target)
    constructor(target: SelectGroupMemberFragment): this(10, target)
    constructor(target: ChooseLoginActivity): this(11, target)
    constructor(target: DecryptMnemonicFragment): this(12, target)
    constructor(target: LoginActivity): this(13, target)
    constructor(target: BackupMnemActivity): this(14, target)
    constructor(target: ImportAccountActivity): this(15, target)
    constructor(target: FileManagementActivity): this(16, target)
    constructor(target: VideoGalleryFragment): this(17, target)
    constructor(target: BscRedPacketRecordActivity): this(18, target)
    /**
     * Kind 19 is the only one whose target is a plain AlertDialog. Any AlertDialog built with this
     * constructor is routed to DappActivity's handler.
     */
    constructor(target: AlertDialog): this(19, target)
    constructor(target: LikeListActivity): this(20, target)
    constructor(target: SearchDappActivity): this(21, target)
    constructor(target: SearchHistoryFragment): this(22, target)
    constructor(target: BindAccountActivity): this(23, target)
    constructor(target: BiometricPayActivity): this(24, target)
    constructor(target: VerifyEncryptPasswordDialogFragment): this(25, target)
    constructor(target: AppModeActivity): this(26, target)
    constructor(target: EditInfoActivity): this(27, target)
    constructor(target: LargeTextActivity): this(28, target)
    /**
     * SearchOnlineActivity gets kind 29, which onClick handles in its else branch rather than a
     * numbered one.
     */
    constructor(target: SearchOnlineActivity): this(29, target)
}
