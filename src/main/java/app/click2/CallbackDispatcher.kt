/*
 * Routes callbacks from explore slides, dialogs, permission requests, mute pickers, side bars and
 * bottom-sheet children to screen-specific handlers through one class. Each constructor fixes an
 * integer kind and stores two objects, owner and argument, whose types depend on that kind. The
 * callback methods later cast these objects back. onClick and onResult branch on kind, while
 * onItemClick, onMuteTimeSelected, onLetterSelected and onItemChildClick ignore it and each assume
 * one pairing. An instance has to be registered only for a callback that handles its kind, or a
 * cast fails at run time.
 */
package app.click2

import actions.ChooseServerCoroutine
import app.viewmodel.actions.ServerManageRequestAction
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.bravarex.chat.adapter.ExploreSlideAdapter
import com.bravarex.chat.adapter.ExploreSlideItemAdapter
import com.bravarex.chat.biz.R
import com.bravarex.chat.biz.bean.ExploreBean
import com.bravarex.chat.contact.ContactInfoActivity
import com.bravarex.chat.contact.EditServerGroupActivity
import com.bravarex.chat.conversation.ChatActivity
import com.bravarex.chat.conversation.EnsureWalletBoundCoroutine
import com.bravarex.chat.conversation.SessionFragment
import com.bravarex.chat.core.data.bean.ServerGroupInfo
import com.bravarex.chat.core.data.bean.ServerNode
import com.bravarex.chat.core.data.model.ChatMessage
import com.bravarex.chat.core.data.po.FriendUser
import com.bravarex.chat.group.GroupListFragment
import com.bravarex.chat.login.EditServerActivity
import com.bravarex.chat.media.ImageGalleryFragment
import com.bravarex.chat.media.VideoGalleryFragment
import com.bravarex.chat.redpacket.ui.BscRedPacketActivity
import com.bravarex.chat.widget.MutePopupWindow
import com.bravarex.chat.widget.SideBar
import com.bravarex.widget.webview.WebViewGroupWrapper
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.seltavex.architecture.ext.toast
import com.seltavex.architecture.mvvm.request
import app.widget.dialog.DialogHandle
import app.widget.dialog.EasyDialog
import chat.listeners.SaveMediaCoroutine
import gallery.SaveVideoCoroutine
import kotlinx.coroutines.launch
import com.chad.library.adapter.base.listener.OnItemChildClickListener as ItemChildClickListener
import app.model.MuteParams
import com.permissionx.guolindev.callback.RequestCallback
import ui.ExploreAppDialog

/**
 * One listener type shared by several screens; [kind] selects which screen's handler runs.
 */
class CallbackDispatcher : ExploreSlideItemAdapter.ItemListener,
    DialogHandle.ButtonClickListener,
    RequestCallback,
    MutePopupWindow.MuteTimeListener,
    SideBar.SideBarListener,
    ItemChildClickListener {

    /**
     * Set once by the constructor to a value from 0 to 14, with each value used by exactly one
     * constructor. onClick handles 1, 2, 3, 5, 7 and 10, and onResult handles 4, 8, 11, 12 and 14.
     */
    @JvmField
    val kind: Int

    /**
     * Usually the screen, meaning the activity, fragment or wrapper. For kinds 0, 4 and 6 it holds
     * the bean, the callback or the mute settings instead.
     */
    @JvmField
    val owner: Any

    /**
     * The data the handler needs. For kinds 0, 4 and 6 it holds the adapter or the activity
     * instead.
     */
    @JvmField
    val argument: Any

    /**
     * Kind 6 takes the mute settings first and the activity second, the reverse of kinds 3, 5 and
     * 7.
     */
    constructor(muteParams: MuteParams, activity: ChatActivity) {
        kind = 6
        owner = muteParams
        argument = activity
    }

    constructor(bean: ExploreBean, adapter: ExploreSlideAdapter) {
        kind = 0
        owner = bean
        argument = adapter
    }

    constructor(activity: ContactInfoActivity, friend: FriendUser) {
        kind = 1
        owner = activity
        argument = friend
    }

    constructor(activity: EditServerGroupActivity, group: ServerGroupInfo) {
        kind = 2
        owner = activity
        argument = group
    }

    constructor(activity: ChatActivity, message: ChatMessage) {
        kind = 3
        owner = activity
        argument = message
    }

    /**
     * Kinds 3, 5 and 7 share the ChatActivity first parameter, so the second parameter's type
     * picks the kind: ChatMessage, ArrayList or String.
     */
    constructor(activity: ChatActivity, content: String) {
        kind = 7
        owner = activity
        argument = content
    }

    constructor(activity: ChatActivity, list: ArrayList<*>) {
        kind = 5
        owner = activity
        argument = list
    }

    /**
     * Kind 8 handles the QR content only after the permission result arrives in onResult.
     */
    constructor(fragment: SessionFragment, qrContent: String) {
        kind = 8
        owner = fragment
        argument = qrContent
    }

    /**
     * Kind 9 serves onLetterSelected, which scrolls through this layout manager.
     */
    constructor(fragment: GroupListFragment, layoutManager: LinearLayoutManager) {
        kind = 9
        owner = fragment
        argument = layoutManager
    }

    /**
     * Kind 10 has no branch of its own and reaches onClick's else branch.
     */
    constructor(activity: EditServerActivity, node: ServerNode.Node) {
        kind = 10
        owner = activity
        argument = node
    }

    /**
     * Kinds 11 and 12 pass the download view to a save coroutine once permission is granted.
     */
    constructor(fragment: ImageGalleryFragment, downloadView: View) {
        kind = 11
        owner = fragment
        argument = downloadView
    }

    constructor(fragment: VideoGalleryFragment, downloadView: View) {
        kind = 12
        owner = fragment
        argument = downloadView
    }

    /**
     * Kind 13 serves onItemChildClick for the bottom sheet's list.
     */
    constructor(activity: BscRedPacketActivity, dialog: BottomSheetDialog) {
        kind = 13
        owner = activity
        argument = dialog
    }

    /**
     * Kind 14 has no branch of its own and reaches onResult's else branch.
     */
    constructor(wrapper: WebViewGroupWrapper, content: String) {
        kind = 14
        owner = wrapper
        argument = content
    }

    /**
     * Kind 4 takes the callback first and the activity second.
     */
    constructor(callback: Function1<*, *>, activity: ChatActivity) {
        kind = 4
        owner = callback
        argument = activity
    }

    /**
     * Ignores kind, so only a kind 0 instance gets past the casts: the tapped app of the category
     * shows its info dialog.
     */
    override fun onItemClick(position: Int) {
        // getOrNull turns an out-of-range position into a silent no-op.
        val app = (owner as ExploreBean).apps.getOrNull(position) ?: return
        ExploreAppDialog((argument as ExploreSlideAdapter).context, 0).showAppInfo(app.name, app.app_url, app.icon)
    }

    override fun onMuteTimeSelected(muteTime: Long) {
        // Ignores kind, so only a kind 6 instance passes the casts. The selected time is passed on
        // unchanged.
        ChatActivity.applyMuteTime(owner as MuteParams, argument as ChatActivity, muteTime)
    }

    override fun onClick(dialog: DialogHandle) {
        when (kind) {
            1 -> ContactInfoActivity.onFriendDialogClick(
                owner as ContactInfoActivity, argument as FriendUser, dialog
            )
            2 -> {
                val activity = owner as EditServerGroupActivity
                val group = argument as ServerGroupInfo
                val model = activity.viewModel
                val id = group.id
                // Requests the server-management action for the group's id through the view model,
                // then closes the dialog.
                model.request(block = ServerManageRequestAction(model, id))
                (dialog as EasyDialog).dismiss()
            }
            3 -> ChatActivity.onMessageDialogClick(owner as ChatActivity, argument as ChatMessage, dialog)
            5 -> ChatActivity.onListDialogClick(owner as ChatActivity, argument as ArrayList<*>, dialog)
            7 -> {
                val activity = owner as ChatActivity
                val content = argument as String
                (dialog as EasyDialog).dismiss()
                // Closes the dialog first, then starts the wallet-bound coroutine in the
                // activity's lifecycleScope, so the coroutine is cancelled if the activity is
                // destroyed.
                activity.lifecycleScope.launch(block = EnsureWalletBoundCoroutine(activity, content, null))
            }
            else -> {
                val activity = owner as EditServerActivity
                val node = argument as ServerNode.Node
                val model = activity.viewModel
                val id = node.id
                model.launch(block = ChooseServerCoroutine(model, id, null))
                (dialog as EasyDialog).dismiss()
            }
        }
    }

    override fun onResult(
        allGranted: Boolean, grantedList: List<String>,
        deniedList: List<String>
    ) {
        when (kind) {
            4 -> ChatActivity.handlePermissionResult(
                owner as Function1<*, *>, argument as ChatActivity, allGranted, grantedList,
                deniedList
            )
            8 -> {
                val fragment = owner as SessionFragment
                val qrContent = argument as String
                // Only a full grant goes on to handle the QR content. Any denied permission shows
                // a toast instead.
                if (allGranted) fragment.handleQrContent(qrContent)
                else fragment.toast(R.string.biz_permission_not_granted)
            }
            11 -> {
                val fragment = owner as ImageGalleryFragment
                val downloadView = argument as View
                // The media is saved in the fragment's lifecycleScope only when every permission
                // was granted.
                if (allGranted) fragment.lifecycleScope.launch(block = SaveMediaCoroutine(fragment, downloadView, null))
                else fragment.toast(com.bravarex.chat.R.string.permission_not_granted)
            }
            12 -> {
                val fragment = owner as VideoGalleryFragment
                val downloadView = argument as View
                if (allGranted) fragment.lifecycleScope.launch(block = SaveVideoCoroutine(fragment, downloadView, null))
                else fragment.toast(com.bravarex.chat.R.string.permission_not_granted)
            }
            else -> {
                WebViewGroupWrapper.handlePermissionResult(
                    owner as WebViewGroupWrapper, argument as String, allGranted, grantedList,
                    deniedList
                )
            }
        }
    }

    /**
     * Ignores kind, so only a kind 9 instance passes. The selected letter and each group's
     * firstLetter checked must be non-empty, because the code reads their first characters.
     */
    override fun onLetterSelected(letter: String) {
        val fragment = owner as GroupListFragment
        val layoutManager = argument as LinearLayoutManager
        val firstChar = letter[0]
        // Finds the first group whose firstLetter begins with the same character. For example,
        // selecting "C" scrolls so the first 'C' group sits at the top with offset 0, and no match
        // leaves the list in place.
        val index = fragment.groups.indexOfFirst { it.firstLetter[0] == firstChar }
        if (index != -1) {
            layoutManager.scrollToPositionWithOffset(index, 0)
        }
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Ignores kind, so only a kind 13 instance passes the casts.
        BscRedPacketActivity.onSheetItemClick(
            owner as BscRedPacketActivity, argument as BottomSheetDialog, adapter, view, position
        )
    }
}
