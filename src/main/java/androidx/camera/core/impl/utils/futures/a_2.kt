/*
 * Sends callbacks from many listener interfaces to one wrapper object per screen or component.
 * Each public constructor stores an integer tag and the object it wraps. Each overridden callback
 * either handles the event inline or casts the target to the class its tag implies and calls a
 * static handler on that class. Callbacks that serve several targets switch on the tag, and the
 * last branch takes every other tag, while single-target callbacks cast without checking. The tag
 * chosen at construction must match the callback the instance is registered for, or the cast
 * throws ClassCastException.
 */
package androidx.camera.core.impl.utils.futures

import actionmode.ActionModeBar
import android.app.Activity
import android.view.MenuItem
import android.view.View
import androidx.camera.view.CameraController
import androidx.camera.view.RotationProvider
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import bus.ChatEventSource
import bus.LiveDataBus
import com.permissionx.guolindev.callback.ExplainReasonCallbackWithBeforeParam as PermissionCallback
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.bravarex.chat.R as ChatR
import com.bravarex.chat.account.AccountFragment
import com.bravarex.chat.account.WalletManageActivity
import com.bravarex.chat.app.MainActivity
import com.bravarex.chat.biz.R
import com.bravarex.chat.contact.ContactInfoActivity
import com.bravarex.chat.conversation.SessionListFragment
import com.bravarex.chat.conversation.adapter.TextMenuAdapter
import com.bravarex.chat.core.data.bean.ChatTarget
import com.bravarex.chat.core.data.po.FriendUserPO
import com.bravarex.chat.group.EditGroupAvatarActivity
import com.bravarex.chat.group.GroupInfoActivity
import com.bravarex.chat.group.GroupListFragment
import com.bravarex.chat.group.GroupUserListFragment
import com.bravarex.chat.group.MuteListActivity
import com.bravarex.chat.login.LoginActivity
import com.bravarex.chat.login.words.BackupMnemActivity
import com.bravarex.chat.media.FileManagementActivity
import com.bravarex.chat.redpacket.data.bean.ReceiveInfo
import com.bravarex.chat.redpacket.data.bean.RedPacketInfo
import com.bravarex.chat.redpacket.ui.PacketRecordFragment
import com.bravarex.chat.redpacket.ui.RedPacketDetailActivity
import com.bravarex.chat.redpacket.ui.RedPacketRecordActivity
import com.bravarex.chat.redpacket.ui.SendRedPacketActivity
import com.bravarex.chat.search.SearchDappActivity
import com.bravarex.chat.search.SearchHistoryFragment
import com.bravarex.chat.search.SearchResultScopedFragment
import com.bravarex.chat.security.BiometricPayActivity
import com.bravarex.chat.ui.CaptureActivity
import com.bravarex.chat.ui.DownloadActivity
import com.bravarex.chat.ui.EditAvatarActivity
import com.bravarex.chat.ui.FileDetailActivity
import com.bravarex.chat.ui.PictureResultCallback
import com.bravarex.chat.ui.QRScanActivity
import com.bravarex.chat.widget.SideBar
import com.bravarex.wallet.sdk.db.entity.PWallet
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.common.util.concurrent.ListenableFuture
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.seltavex.architecture.base.getInstance
import com.seltavex.architecture.ext.toast
import com.seltavex.architecture.util.KeyboardUtils
import app.widget.dialog.DialogHandle
import app.widget.dialog.EasyDialog
import app.ui.PictureImageEngine
import com.chad.library.adapter.base.listener.OnItemClickListener as ItemClickListener
import com.chad.library.adapter.base.listener.OnItemLongClickListener
import listener.LoadListener
import com.permissionx.guolindev.callback.RequestCallback as PermissionResultListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener as RefreshListener
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import menu.MenuListener
import app.ui.item.MenuAction
import org.litepal.LitePal
import com.permissionx.guolindev.request.ExplainScope
import com.scwang.smart.refresh.layout.api.RefreshLayout
import app.listener.DeleteMessageLabel
import app.listener.DeleteSessionAction
import app.listener.LambdaDismissListener
import app.listener.NoDisturbAction
import app.listener.NoDisturbLabel
import app.listener.StickTopAction
import app.listener.StickTopLabel
import model.tabstate.TabPosition
import app.chat.conversation.StickTopTintUpdater
import java.io.Serializable

/**
 * The primary constructor is private, so callers can only set tag through the typed constructors
 * below. Both fields are public to Java through JvmField and never change after construction.
 */
class a_2 private constructor(@JvmField val tag: Int, @JvmField val target: Any) :
    CallbackToFutureAdapter.Resolver<Any>,
    RotationProvider.Listener,
    DialogHandle.ButtonClickListener,
    BottomNavigationView.OnNavigationItemSelectedListener,
    ItemClickListener,
    PermissionResultListener,
    OnItemLongClickListener,
    RefreshListener,
    SideBar.SideBarListener,
    LoadListener,
    PermissionCallback,
    OnItemChildClickListener,
    ActionModeBar.BaseActionModeCallback,
    MenuListener {

    /**
     * Each secondary constructor fixes the tag from the static type of its argument. If an
     * argument fits several overloads, Kotlin picks the most specific one at compile time, so the
     * same object can get different tags depending on how the caller's reference is typed.
     */
    constructor(target: Activity) : this(5, target)
    constructor(target: CameraController) : this(1, target)
    constructor(target: Fragment) : this(6, target)
    constructor(target: AccountFragment) : this(2, target)
    constructor(target: WalletManageActivity) : this(3, target)
    constructor(target: MainActivity) : this(4, target)
    constructor(target: ContactInfoActivity) : this(7, target)
    constructor(target: SessionListFragment) : this(8, target)
    constructor(target: EditGroupAvatarActivity) : this(9, target)
    constructor(target: GroupInfoActivity) : this(10, target)
    constructor(target: GroupListFragment) : this(11, target)
    constructor(target: GroupUserListFragment) : this(12, target)
    constructor(target: MuteListActivity) : this(13, target)
    constructor(target: LoginActivity) : this(14, target)
    constructor(target: BackupMnemActivity) : this(15, target)
    constructor(target: FileManagementActivity) : this(16, target)
    constructor(target: PacketRecordFragment) : this(17, target)
    constructor(target: RedPacketDetailActivity) : this(18, target)
    constructor(target: RedPacketRecordActivity) : this(19, target)
    constructor(target: SendRedPacketActivity) : this(20, target)
    constructor(target: SearchDappActivity) : this(21, target)
    constructor(target: SearchHistoryFragment) : this(22, target)
    constructor(target: SearchResultScopedFragment) : this(23, target)
    constructor(target: BiometricPayActivity) : this(24, target)
    constructor(target: CaptureActivity) : this(25, target)
    constructor(target: DownloadActivity) : this(26, target)
    constructor(target: EditAvatarActivity) : this(27, target)
    constructor(target: FileDetailActivity) : this(28, target)
    constructor(target: QRScanActivity) : this(29, target)
    /**
     * Tag 0 is only meaningful to attachCompleter, which is the only callback that treats target
     * as a future.
     */
    constructor(target: ListenableFuture<*>) : this(0, target)

    /**
     * Always casts target to SessionListFragment, whatever the tag. It builds the context menu for
     * the pressed session row, fills the fragment's shared popup and shows it at the row. It
     * returns true to report the long press as handled.
     */
    override fun onItemLongClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int): Boolean {
        val fragment = target as SessionListFragment
        // The row must be inside mAdapter.data, otherwise each of these reads throws
        // IndexOutOfBoundsException.
        val id = fragment.mAdapter.data[position].id
        val flags = fragment.mAdapter.data[position].flags
        val displayName = fragment.mAdapter.data[position].displayName
        val type = fragment.mAdapter.data[position].type
        val popup = fragment.sessionMenu
        // The popup comes from the fragment and is reused, so these fields are overwritten before
        // show(view) to describe the row just pressed rather than an earlier one.
        popup.address = id
        popup.name = displayName
        val listView = popup.listView
        // When listView is null, the menu entries are not rebuilt, but the popup is still
        // configured and shown below.
        if (listView != null) {
            val list = ArrayList<MenuAction>()
            // flag bit 4: session is stuck on top
            val stickTop = (flags and FriendUserPO.STICK_TOP) == FriendUserPO.STICK_TOP
            // The mask test is true only when every bit of STICK_TOP is set in flags. The label
            // and the action get the same boolean so the entry's text and its behaviour agree.
            list.add(MenuAction(StickTopLabel(stickTop), StickTopAction(popup, stickTop)))
            // flag bit 8: do-not-disturb is on
            val noDisturb = (flags and FriendUserPO.NO_DISTURB) == FriendUserPO.NO_DISTURB
            list.add(MenuAction(NoDisturbLabel(noDisturb), NoDisturbAction(popup, noDisturb)))
            // The entries always appear in this order: stick top, no disturb, delete.
            list.add(MenuAction(DeleteMessageLabel, DeleteSessionAction(popup)))
            listView.adapter = TextMenuAdapter(popup.context, list)
        }
        popup.type = type
        popup.touchX = fragment.touchX
        popup.touchY = fragment.touchY
        // Installed before show, so dismissing the popup hands StickTopTintUpdater the fragment,
        // the pressed position and the row view.
        popup.onDismiss = LambdaDismissListener(StickTopTintUpdater(fragment, position, view), 1)
        popup.show(view)
        // The row's background tint is changed after the popup is shown, using the fragment's
        // itemTint.
        ViewCompat.setBackgroundTintList(view, fragment.itemTint)
        return true
    }

    /**
     * Tag 12 scrolls the group member list itself. Every other tag is forwarded to
     * MuteListActivity with the selected string.
     */
    override fun onLetterSelected(s: String) {
        when (tag) {
            12 -> {
                val fragment = target as GroupUserListFragment
                // Only the first character of s is compared, and s must not be empty or s[0]
                // throws.
                val letter = s[0]
                var index = -1
                for (i in 0 until fragment.userList.size) {
                    // Only members with role 0 can match, and the first match wins. For example,
                    // with first letters A (role 1), A (role 0), B and letter A, index becomes 1.
                    if (fragment.userList[i].role == 0 && fragment.userList[i].firstLetter[0] == letter) {
                        index = i
                        break
                    }
                }
                // If no member matches, the list stays where it is. An offset of 0 puts the found
                // row at the top edge.
                if (index != -1) {
                    fragment.manager.scrollToPositionWithOffset(index, 0)
                }
            }
            else -> MuteListActivity.onSideBarLetter(target as MuteListActivity, s)
        }
    }

    /**
     * Tags 9 and 27 run the same capture flow with different request codes. Tags 16, 26 and 28
     * forward the full result. Any other tag is treated as QRScanActivity.
     */
    override fun onResult(granted: Boolean, grantedList: List<String>, deniedList: List<String>) {
        when (tag) {
            9 -> {
                val activity = target as EditGroupAvatarActivity
                if (granted) {
                    // Opens the /main/capture route with mode 1 for a result, so the reply comes
                    // back to this activity under its REQUEST_TAKE_PHOTO code.
                    ARouter.getInstance().build("/main/capture").withInt("mode", 1)
                        .navigation(activity.getInstance(), EditGroupAvatarActivity.REQUEST_TAKE_PHOTO)
                } else {
                    // On denial, the only feedback is a toast; nothing is opened.
                    activity.getInstance().toast(R.string.biz_permission_not_granted)
                }
            }
            16 -> FileManagementActivity.onPermissionResult(
                target as FileManagementActivity,
                granted,
                grantedList,
                deniedList
            )
            26 -> DownloadActivity.onStoragePermissionResult(
                target as DownloadActivity,
                granted,
                grantedList,
                deniedList
            )
            27 -> {
                val activity = target as EditAvatarActivity
                if (granted) {
                    ARouter.getInstance().build("/main/capture").withInt("mode", 1)
                        .navigation(activity.getInstance(), EditAvatarActivity.REQUEST_TAKE_PHOTO)
                } else {
                    activity.getInstance().toast(R.string.biz_permission_not_granted)
                }
            }
            28 -> FileDetailActivity.onPermissionResult(
                target as FileDetailActivity,
                granted,
                grantedList,
                deniedList
            )
            else -> {
                // This else also catches tags not listed above, so an unexpected tag fails at this
                // cast.
                val activity = target as QRScanActivity
                if (granted) {
                    // Configures the gallery to allow one image, with no compression and no camera
                    // entry, using the chat picture theme.
                    val model = PictureSelector.create(activity.getInstance())
                        .openGallery(PictureMimeType.ofImage()).maxSelectNum(1).isCompress(false)
                        .isCamera(false).theme(ChatR.style.chat_picture_style)
                    // lazily create the shared image engine
                    if (PictureImageEngine.instance == null) {
                        // Double-checked locking. The outer check skips the lock once the engine
                        // exists, and the inner check stops two threads that both saw null from
                        // each creating an engine.
                        synchronized(PictureImageEngine::class.java) {
                            if (PictureImageEngine.instance == null) {
                                PictureImageEngine.instance = PictureImageEngine()
                            }
                        }
                    }
                    // The picked image is delivered to PictureResultCallback, which receives this
                    // activity.
                    model.imageEngine(PictureImageEngine.instance).forResult(PictureResultCallback(activity))
                } else {
                    activity.getInstance().toast(R.string.biz_permission_not_granted)
                }
            }
        }
    }

    /**
     * Tag 11 opens a group chat, tags 19 and 21 forward to their activities, tag 22 reruns a
     * history search, and every other tag is treated as SearchResultScopedFragment.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (tag) {
            11 -> {
                val fragment = target as GroupListFragment
                // The chat route gets the clicked group's id as address and its type as
                // channelType.
                ARouter.getInstance().build("/main/chat")
                    .withString("address", fragment.groupList[position].id)
                    .withInt("channelType", fragment.groupList[position].type).navigation()
                val data = LiveDataBus.of(ChatEventSource::class.java).chatEvent()
                val event = TabPosition(1, 1)
                // Builds a TabPosition(1, 1) event and posts c_2 with it to the bus's main
                // handler. It runs 300 ms later, not during this click.
                data.mainHandler.postDelayed(androidx.browser.trusted.c_2(data, event), 300L)
            }
            19 -> RedPacketRecordActivity.onItemClick(
                target as RedPacketRecordActivity,
                adapter,
                view,
                position
            )
            21 -> SearchDappActivity.onItemClick(target as SearchDappActivity, adapter, view, position)
            22 -> {
                val fragment = target as SearchHistoryFragment
                val model = fragment.viewModel
                // Runs the search again with the clicked history entry's keywords, then hides the
                // keyboard attached to the clicked view.
                model.search(fragment.mAdapter.data[position].keywords)
                KeyboardUtils.hideKeyboard(view)
            }
            else -> {
                val fragment = target as SearchResultScopedFragment
                val data = fragment.mAdapter.data
                // Scope 0 opens a contact, 1 opens a group and 2 opens chat records. Any other
                // scope does nothing, because this when has no else.
                when (fragment.scope) {
                    0 -> ARouter.getInstance().build("/main/contact_info")
                        .withString("address", data[position].targetId).navigation()
                    1 -> ARouter.getInstance().build("/main/group_info")
                        .withLong("groupId", data[position].targetId!!.toLong()).navigation()
                    2 -> {
                        // The first log is read before the size check, so chatLogs must hold at
                        // least one entry.
                        val message = data[position].chatLogs!![0]
                        // With exactly one matching log, it jumps straight into the chat at that
                        // message through fromMsgId. With three, for example, it opens the scoped
                        // search page listing all three.
                        if (data[position].chatLogs!!.size == 1) {
                            KeyboardUtils.hideKeyboard(view)
                            ARouter.getInstance().build("/main/chat")
                                .withInt("channelType", message.channelType)
                                .withString("name", data[position].title)
                                .withString("address", data[position].targetId)
                                .withString("fromMsgId", message.msgId).navigation()
                        } else {
                            // Passes the chat target, the current search keywords and the matched
                            // logs, so the next page can show them.
                            ARouter.getInstance().build("/main/search_local_scoped").withInt("scope", 2)
                                .withSerializable(
                                    "chatTarget",
                                    ChatTarget(message.channelType, data[position].targetId!!)
                                )
                                .withString("keywords", fragment.viewModel.keywords.value)
                                .withSerializable("chatLogs", data[position].chatLogs as Serializable)
                                .navigation()
                        }
                    }
                }
            }
        }
    }

    /**
     * Shows the same permission-reason dialog from either host. Tag 5 reads its strings from an
     * Activity, and every other tag reads them from a Fragment.
     */
    override fun onExplainReason(
        request: ExplainScope,
        deniedList: List<String>,
        beforeRequest: Boolean
    ) {
        when (tag) {
            5 -> {
                val activity = target as Activity
                request.showRequestReasonDialog(
                    deniedList,
                    activity.getString(R.string.biz_need_permission_to_use),
                    activity.getString(R.string.biz_confirm),
                    activity.getString(R.string.biz_cancel)
                )
            }
            else -> {
                // Fragment.getString needs the fragment attached to a context, otherwise it throws
                // IllegalStateException.
                val fragment = target as Fragment
                request.showRequestReasonDialog(
                    deniedList,
                    fragment.getString(R.string.biz_need_permission_to_use),
                    fragment.getString(R.string.biz_confirm),
                    fragment.getString(R.string.biz_cancel)
                )
            }
        }
    }

    /**
     * Tag 2 handles logout inline. Tags 3, 7, 10 and 14 forward to their activities, and any other
     * tag goes to BiometricPayActivity.
     */
    override fun onClick(dialog: DialogHandle) {
        when (tag) {
            2 -> {
                val fragment = target as AccountFragment
                (dialog as EasyDialog).dismiss()
                // Steps run in this order: dismiss, log out through the view model, delete local
                // wallet rows, finish the host activity, then call b_2.a with the choose-login
                // route.
                fragment.viewModel.logout()
                // Deletes every PWallet row whose mnem column is null or equals the bound
                // argument.
                LitePal.deleteAll(PWallet::class.java, "mnem is null or mnem == ?", "")
                // If the fragment is no longer attached, activity is null and nothing is finished,
                // but b_2.a still runs.
                fragment.activity?.finish()
                b_2.a("/main/choose_login")
            }
            3 -> WalletManageActivity.onDialogClick(target as WalletManageActivity, dialog)
            7 -> ContactInfoActivity.onDialogClick(target as ContactInfoActivity, dialog)
            10 -> GroupInfoActivity.onDialogClick(target as GroupInfoActivity, dialog)
            14 -> LoginActivity.onDialogClick(target as LoginActivity, dialog)
            else -> BiometricPayActivity.onDialogClick(target as BiometricPayActivity, dialog)
        }
    }

    /**
     * Always casts target to PacketRecordFragment. It requests the next page keyed by the last
     * record shown. For example, with 20 records it uses the item at index 19.
     */
    override fun onRefresh(layout: RefreshLayout) {
        val fragment = target as PacketRecordFragment
        val size = fragment.mAdapter.data.size
        // With an empty list nothing is requested, and this method does not end the refresh on the
        // layout itself.
        if (size > 0) {
            // continue loading after the last record shown
            if (2 == fragment.recordType) {
                val info = fragment.mAdapter.data[size - 1] as ReceiveInfo
                fragment.loadRecords(fragment.chain, fragment.coin, fragment.pageSize, info.receiveId)
            } else {
                val info = fragment.mAdapter.data[size - 1] as RedPacketInfo
                fragment.loadRecords(fragment.chain, fragment.coin, fragment.pageSize, info.txIndex)
            }
        }
    }

    override fun onAction() {
        // Casts without checking the tag, so only an instance built for RedPacketDetailActivity
        // should be registered here.
        RedPacketDetailActivity.onAction(target as RedPacketDetailActivity)
    }

    /**
     * Hands the wrapped future and the completer to Futures.propagate, so the adapted future takes
     * on the target future's outcome. The returned string only labels that future for debugging.
     */
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any>): Any? {
        @Suppress("UNCHECKED_CAST")
        Futures.propagate(target as ListenableFuture<Any>, completer)
        return "propagate[$target]"
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Forwards child-view clicks unchanged to BackupMnemActivity, which decides what each
        // child does.
        BackupMnemActivity.onItemChildClick(target as BackupMnemActivity, adapter, view, position)
    }

    override fun onClick() {
        // Casts without checking the tag, so only a CaptureActivity wrapper should be registered
        // for this click.
        CaptureActivity.onClick(target as CaptureActivity)
    }

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        // The boolean comes from MainActivity. BottomNavigationView shows the item as selected
        // only when it is true.
        return MainActivity.onNavigationItemSelected(target as MainActivity, item)
    }

    /**
     * Looks up CameraController's private mDeviceRotationListener by reflection on every call and
     * forwards the rotation to it. If that field is missing, getDeclaredField throws
     * NoSuchFieldException.
     */
    override fun onRotationChanged(rotation: Int) {
        val listener = CameraController::class.java.getDeclaredField("mDeviceRotationListener")
            .apply { isAccessible = true }.get(target) as RotationProvider.Listener
        listener.onRotationChanged(rotation)
    }
}
