/*
 * One View.OnClickListener type serves many screens and data objects. Each secondary constructor
 * stores the receiving object together with a fixed integer code. onClick switches on that code,
 * casts the stored object back to its concrete type, and then does one of two things. It either
 * forwards to a static handler on a screen class, or it acts inline: it dismisses a dialog, starts
 * an ARouter navigation with extras and shared-element transitions, checks password fields before
 * a view-model request, or moves a pager. Only the pairing of constructor and code keeps the casts
 * valid, so a new target needs its own constructor, an unused code and a matching branch.
 */
package app.click

import android.view.View
import androidx.core.app.ActivityOptionsCompat
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.launcher.ARouter
import com.bravarex.chat.R
import com.bravarex.chat.biz.bean.ExploreBean
import com.bravarex.chat.biz.ui.WebContainerActivity
import com.bravarex.chat.contact.EditServerGroupActivity
import com.bravarex.chat.conversation.AtSelectorDialogFragment
import com.bravarex.chat.conversation.ChatActivity
import com.bravarex.chat.conversation.MessageFocusDialogFragment
import com.bravarex.chat.core.data.bean.ChatTarget
import com.bravarex.chat.core.data.bean.SearchResult
import com.bravarex.chat.core.data.po.FriendUser
import com.bravarex.chat.core.data.po.GroupInfo
import com.bravarex.chat.group.GroupInfoActivity
import com.bravarex.chat.login.DecryptMnemonicFragment
import com.bravarex.chat.login.EditServerActivity
import com.bravarex.chat.login.LoginActivity
import com.bravarex.chat.login.words.CreateWalletActivity
import com.bravarex.chat.media.ChatFileFragment
import com.bravarex.chat.media.FileManagementActivity
import com.bravarex.chat.redpacket.ui.BscRedPacketRecordActivity
import com.bravarex.chat.search.SearchDappFragment
import com.bravarex.chat.search.SearchLocalActivity
import com.bravarex.chat.search.SearchLocalScopedActivity
import com.bravarex.chat.search.SearchResultFragment
import com.bravarex.chat.security.SetEncryptPasswordDialogFragment
import com.bravarex.chat.security.SetEncryptPasswordFragment
import com.bravarex.chat.security.UpdateEncryptPasswordFragment
import com.bravarex.chat.ui.AppModeActivity
import com.bravarex.chat.ui.FeedbackActivity
import com.bravarex.chat.ui.FileDetailActivity
import com.bravarex.chat.ui.LargeTextActivity
import com.bravarex.chat.ui.SearchOnlineActivity
import com.bravarex.chat.ui.SearchUserActivity
import com.bravarex.chat.vm.EncryptPasswordViewModel
import com.bravarex.chat.wallet.ui.DrawerAssetsFragment
import com.bravarex.chat.wallet.ui.TransactionsActivity
import com.bravarex.chat.widget.SelectBox
import com.seltavex.architecture.base.getInstance
import com.seltavex.architecture.mvvm.request
import app.viewmodel.actions.ChangePasswordRequestBlock
import app.viewmodel.actions.EncryptPasswordRequestAction
import java.io.Serializable

/**
 * Shared click listener for many screens; [kind] selects which action runs on [target].
 */
class RouteClickListener : View.OnClickListener {
    /**
     * Stored as Any. Its runtime class is fixed by whichever constructor ran, and onClick's casts
     * depend on that. The listener keeps this reference for as long as the listener itself is
     * held.
     */
    val target: Any
    /**
     * Codes 0 to 29 are each assigned by exactly one constructor. They do not follow declaration
     * order: SelectBox, declared last, takes 10, which sits between LoginActivity's 9 and
     * CreateWalletActivity's 11.
     */
    val kind: Int

    constructor(target: WebContainerActivity) {
        this.target = target
        this.kind = 0
    }

    constructor(target: EditServerGroupActivity) {
        this.target = target
        this.kind = 1
    }

    constructor(target: AtSelectorDialogFragment) {
        this.target = target
        this.kind = 2
    }

    constructor(target: ChatActivity) {
        this.target = target
        this.kind = 3
    }

    constructor(target: MessageFocusDialogFragment) {
        this.target = target
        this.kind = 4
    }

    /**
     * GroupInfo is a data object rather than a screen. Its clicks are handled by a static method
     * on GroupInfoActivity.
     */
    constructor(target: GroupInfo) {
        this.target = target
        this.kind = 5
    }

    constructor(target: GroupInfoActivity) {
        this.target = target
        this.kind = 6
    }

    constructor(target: DecryptMnemonicFragment) {
        this.target = target
        this.kind = 7
    }

    constructor(target: EditServerActivity) {
        this.target = target
        this.kind = 8
    }

    constructor(target: LoginActivity) {
        this.target = target
        this.kind = 9
    }

    constructor(target: CreateWalletActivity) {
        this.target = target
        this.kind = 11
    }

    constructor(target: ChatFileFragment) {
        this.target = target
        this.kind = 12
    }

    constructor(target: FileManagementActivity) {
        this.target = target
        this.kind = 13
    }

    constructor(target: BscRedPacketRecordActivity) {
        this.target = target
        this.kind = 14
    }

    constructor(target: SearchDappFragment) {
        this.target = target
        this.kind = 15
    }

    /**
     * Only the bean's id is read, and only when the click navigates.
     */
    constructor(target: ExploreBean) {
        this.target = target
        this.kind = 16
    }

    constructor(target: SearchLocalScopedActivity) {
        this.target = target
        this.kind = 17
    }

    constructor(target: SearchResultFragment) {
        this.target = target
        this.kind = 18
    }

    constructor(target: SetEncryptPasswordDialogFragment) {
        this.target = target
        this.kind = 19
    }

    constructor(target: SetEncryptPasswordFragment) {
        this.target = target
        this.kind = 20
    }

    constructor(target: UpdateEncryptPasswordFragment) {
        this.target = target
        this.kind = 21
    }

    constructor(target: AppModeActivity) {
        this.target = target
        this.kind = 22
    }

    constructor(target: FeedbackActivity) {
        this.target = target
        this.kind = 23
    }

    constructor(target: FileDetailActivity) {
        this.target = target
        this.kind = 24
    }

    constructor(target: LargeTextActivity) {
        this.target = target
        this.kind = 25
    }

    constructor(target: SearchOnlineActivity) {
        this.target = target
        this.kind = 26
    }

    /**
     * FriendUser clicks go to a static handler on SearchUserActivity, not to the user object
     * itself.
     */
    constructor(target: FriendUser) {
        this.target = target
        this.kind = 27
    }

    constructor(target: DrawerAssetsFragment) {
        this.target = target
        this.kind = 28
    }

    constructor(target: TransactionsActivity) {
        this.target = target
        this.kind = 29
    }

    constructor(target: SelectBox) {
        this.target = target
        this.kind = 10
    }

    /**
     * The clicked view is passed to the static handlers so one listener per screen can serve
     * several views. The inline branches use it only for the file-search transition.
     */
    override fun onClick(view: View) {
        when (kind) {
            0 -> WebContainerActivity.onViewClicked(target as WebContainerActivity, view)
            1 -> EditServerGroupActivity.onViewClicked(target as EditServerGroupActivity, view)
            2 -> {
                val fragment = target as AtSelectorDialogFragment
                // The dialog is dismissed before the callback runs. If onUserSelected is null, the
                // click only closes the dialog. Otherwise the callback receives whatever atAllUser
                // currently holds.
                fragment.dismiss()
                fragment.onUserSelected?.invoke(fragment.atAllUser.value)
            }
            3 -> ChatActivity.onViewClicked(target as ChatActivity, view)
            4 -> (target as MessageFocusDialogFragment).dismiss()
            5 -> GroupInfoActivity.onGroupInfoClicked(target as GroupInfo, view)
            6 -> {
                val activity = target as GroupInfoActivity
                // The group is sent as a serializable extra with request code 101, so the result
                // coming back can be matched to this click.
                ARouter.getInstance().build("/main/remove_group_user")
                    .withSerializable("groupInfo", activity.groupInfo)
                    .navigation(activity.getInstance(), 101)
            }
            7 -> (target as DecryptMnemonicFragment).dismiss()
            8 -> EditServerActivity.onViewClicked(target as EditServerActivity, view)
            9 -> LoginActivity.onViewClicked(target as LoginActivity, view)
            // Forwards the click to the box's own click handling, as if the box had been tapped
            // directly.
            10 -> (target as SelectBox).performClick()
            11 -> CreateWalletActivity.onViewClicked(target as CreateWalletActivity, view)
            12 -> {
                val fragment = target as ChatFileFragment
                // The chat target is rebuilt from the fragment's channelType and targetId. The
                // clicked view becomes the shared element under the name "searchView", so the
                // destination must use that same transition name for the animation to connect.
                ARouter.getInstance().build("/main/search_file")
                    .withSerializable("chatTarget", ChatTarget(fragment.channelType, fragment.targetId))
                    .withOptionsCompat(
                        ActivityOptionsCompat.makeSceneTransitionAnimation(
                            fragment.requireActivity(),
                            view,
                            "searchView"
                        )
                    )
                    .navigation(fragment.requireActivity())
            }
            13 -> FileManagementActivity.onViewClicked(target as FileManagementActivity, view)
            14 -> BscRedPacketRecordActivity.onViewClicked(target as BscRedPacketRecordActivity, view)
            15 -> {
                val fragment = target as SearchDappFragment
                // The request code comes from the fragment's scanRequestCode, so the scan result
                // can be matched on return. The forceReturn extra is passed as false.
                ARouter.getInstance().build("/main/qr_scan")
                    .withBoolean("forceReturn", false)
                    .navigation(fragment.activity, fragment.scanRequestCode)
            }
            16 -> {
                val bean = target as ExploreBean
                // Called without a context, so no result is requested. The destination receives
                // only the bean's id under "appId".
                ARouter.getInstance().build("/main/app_dapp_list")
                    .withInt("appId", bean.id)
                    .navigation()
            }
            17 -> SearchLocalScopedActivity.onViewClicked(target as SearchLocalScopedActivity, view)
            18 -> {
                val fragment = target as SearchResultFragment
                // Scope 1 is sent as an extra and also used below to pick the result list, so the
                // two values must stay equal. The keywords are the view model's current value at
                // click time.
                val postcard: Postcard = ARouter.getInstance().build("/main/search_local_scoped")
                    .withInt("scope", 1)
                    .withString("keywords", fragment.viewModel.keywords.value)
                val list: List<SearchResult> = fragment.viewModel.getSearchResult(1)
                // The cast requires the list returned by getSearchResult to be Serializable at
                // runtime. The shared element is the host activity's search view, not the clicked
                // view, which in turn requires the fragment to be hosted by SearchLocalActivity.
                postcard.withSerializable("result", list as Serializable)
                    .withOptionsCompat(
                        ActivityOptionsCompat.makeSceneTransitionAnimation(
                            fragment.requireActivity(),
                            (fragment.requireActivity() as SearchLocalActivity).binding.searchView,
                            "searchView"
                        )
                    )
                    .navigation(fragment.requireActivity())
            }
            19 -> (target as SetEncryptPasswordDialogFragment).dismiss()
            20 -> {
                val fragment = target as SetEncryptPasswordFragment
                // Both fields are trimmed before comparison. Surrounding spaces are therefore
                // ignored both when matching and in the password that is sent.
                val first = fragment.binding.etPassword.text.toString().trim()
                val second = fragment.binding.etPasswordAgain.text.toString().trim()
                val model: EncryptPasswordViewModel = fragment.viewModel
                // checkPassword runs on the first entry only. The match check below then sets
                // passwordError to the mismatch message or to 0, whatever checkPassword returned.
                // For example, "abc123" and "abc124" set the message and send nothing. Two equal
                // entries that pass checkPassword clear the error to 0 and start the request.
                val valid = model.checkPassword(first)
                val same: Boolean
                if (first != second) {
                    model.passwordError.value = R.string.chat_tips_update_encrypt_pwd6
                    same = false
                } else {
                    model.passwordError.value = 0
                    same = true
                }
                // The request starts only when both conditions hold, and it receives the trimmed
                // first entry.
                if (valid && same) {
                    model.request(block = EncryptPasswordRequestAction(model, first))
                }
            }
            21 -> {
                val fragment = target as UpdateEncryptPasswordFragment
                val oldPassword = fragment.binding.etOldPassword.text.toString().trim()
                val password = fragment.binding.etPassword.text.toString().trim()
                val passwordAgain = fragment.binding.etPasswordAgain.text.toString().trim()
                val model: EncryptPasswordViewModel = fragment.viewModel
                // No fields are checked here. The three trimmed values go unchanged into
                // ChangePasswordRequestBlock, which runs through the view model's request helper.
                model.request(block = ChangePasswordRequestBlock(model, oldPassword, password, passwordAgain))
            }
            22 -> AppModeActivity.onViewClicked(target as AppModeActivity, view)
            23 -> FeedbackActivity.onViewClicked(target as FeedbackActivity, view)
            24 -> FileDetailActivity.onViewClicked(target as FileDetailActivity, view)
            25 -> LargeTextActivity.onViewClicked(target as LargeTextActivity, view)
            26 -> SearchOnlineActivity.onViewClicked(target as SearchOnlineActivity, view)
            27 -> SearchUserActivity.onFriendUserClicked(target as FriendUser, view)
            28 -> {
                val fragment = target as DrawerAssetsFragment
                // Moves the pager to page index 1. The guard skips the assignment when that page
                // is already showing.
                if (fragment.binding.viewPager.currentItem != 1) {
                    fragment.binding.viewPager.currentItem = 1
                }
            }
            else -> TransactionsActivity.onViewClicked(target as TransactionsActivity, view)
        }
    }
}
