/*
 * A single LiveData Observer forwards each emitted value to one screen, service, cache or manager.
 * Each constructor stores its target together with an integer code chosen by the target's type.
 * onChanged switches on that code and casts both the target and the value to the types that branch
 * expects. It then either updates the target's fields and adapters itself, or calls a function on
 * the target's class with the target as its first argument. Each instance must observe LiveData
 * that emits the value type its code casts to.
 */
package app.net.connection

import android.graphics.BitmapFactory
import android.net.Uri
import android.view.View

import androidx.lifecycle.Observer

import com.alibaba.android.arouter.launcher.ARouter
import com.bravarex.chat.R
import com.bravarex.chat.account.AccountFragment
import com.bravarex.chat.app.MainActivity
import com.bravarex.chat.bean.mnem.BlockListFragment
import com.bravarex.chat.contact.AddFriendActivity
import com.bravarex.chat.contact.ContactListFragment
import com.bravarex.chat.contact.UserListFragment
import com.bravarex.chat.core.data.bean.SearchResult
import com.bravarex.chat.core.data.bean.Server
import com.bravarex.chat.core.data.bean.ServerGroupInfo
import com.bravarex.chat.core.data.model.ChatMessage
import com.bravarex.chat.core.data.po.FriendUser
import com.bravarex.chat.core.data.po.MessageContent
import com.bravarex.chat.core.data.po.isBlock
import com.bravarex.chat.core.data.po.isFriend
import com.bravarex.chat.core.service.CoreServiceImpl
import com.bravarex.chat.core.session.LoginDelegateImpl
import com.bravarex.chat.group.AdminListActivity
import com.bravarex.chat.group.EditGroupAvatarActivity
import com.bravarex.chat.group.EditGroupNameActivity
import com.bravarex.chat.group.GroupFragment
import com.bravarex.chat.group.GroupQRCodeActivity
import com.bravarex.chat.group.MuteListActivity
import com.bravarex.chat.group.RemoveGroupUserActivity
import com.bravarex.chat.group.SetAdminActivity
import com.bravarex.chat.login.ChooseServerActivity
import com.bravarex.chat.login.DecryptMnemonicFragment
import com.bravarex.chat.login.EditServerActivity
import com.bravarex.chat.login.words.CreateMnemActivity
import com.bravarex.chat.login.words.ImportAccountActivity
import com.bravarex.chat.media.ChatFileFragment
import com.bravarex.chat.media.ChatMediaFragment
import com.bravarex.chat.media.ImageGalleryFragment
import com.bravarex.chat.media.SearchFileActivity
import com.bravarex.chat.media.VideoGalleryFragment
import com.bravarex.chat.search.DappActivity
import com.bravarex.chat.search.SearchChatLogFragment
import com.bravarex.chat.search.SearchLocalActivity
import com.seltavex.architecture.data.LocalFile
import com.seltavex.architecture.data.Result
import com.seltavex.architecture.ext.toast
import com.seltavex.architecture.mvvm.Loading
import com.seltavex.architecture.util.ActivityUtils

import jalvatra.biz.Biz

import kotlinx.coroutines.launch

import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl

import dapp.DappEvent

import app.viewmodel.actions.ChatMediaEntity

import util.ArrayUtils

import model.tabstate.TabPosition

import app.contact.FriendUserCache

import app.login.FinishActivityTask

import chat.session.LocalAccountChangeHandler
import chat.session.UserInfo

import urlutil.UrlKeys

class ObserverDispatcher : Observer<Any?> {
    /**
     * Set once by whichever constructor ran, in the range 0 to 29, with 6 belonging to
     * FriendUserCache. It selects the branch in onChanged.
     */
    val type: Int
    /**
     * Held as Any and cast back in onChanged. The observer keeps this reference for as long as the
     * LiveData keeps the observer.
     */
    val target: Any

    /**
     * The constructors differ only in the code they store, and each code must match the branch in
     * onChanged that casts target back to this same type.
     */
    constructor(target: ChatFileDefinition) {
        this.type = 0
        this.target = target
    }

    constructor(target: AccountFragment) {
        this.type = 1
        this.target = target
    }

    constructor(target: MainActivity) {
        this.type = 2
        this.target = target
    }

    constructor(target: BlockListFragment) {
        this.type = 3
        this.target = target
    }

    constructor(target: AddFriendActivity) {
        this.type = 4
        this.target = target
    }

    constructor(target: ContactListFragment) {
        this.type = 5
        this.target = target
    }

    constructor(target: CoreServiceImpl) {
        this.type = 7
        this.target = target
    }

    constructor(target: LoginDelegateImpl) {
        this.type = 8
        this.target = target
    }

    constructor(target: AdminListActivity) {
        this.type = 9
        this.target = target
    }

    constructor(target: EditGroupAvatarActivity) {
        this.type = 10
        this.target = target
    }

    constructor(target: EditGroupNameActivity) {
        this.type = 11
        this.target = target
    }

    constructor(target: GroupFragment) {
        this.type = 12
        this.target = target
    }

    constructor(target: GroupQRCodeActivity) {
        this.type = 13
        this.target = target
    }

    constructor(target: MuteListActivity) {
        this.type = 14
        this.target = target
    }

    constructor(target: RemoveGroupUserActivity) {
        this.type = 15
        this.target = target
    }

    constructor(target: SetAdminActivity) {
        this.type = 16
        this.target = target
    }

    constructor(target: ChooseServerActivity) {
        this.type = 17
        this.target = target
    }

    constructor(target: DecryptMnemonicFragment) {
        this.type = 18
        this.target = target
    }

    constructor(target: EditServerActivity) {
        this.type = 19
        this.target = target
    }

    constructor(target: CreateMnemActivity) {
        this.type = 20
        this.target = target
    }

    constructor(target: ImportAccountActivity) {
        this.type = 21
        this.target = target
    }

    constructor(target: ChatFileFragment) {
        this.type = 22
        this.target = target
    }

    constructor(target: ChatMediaFragment) {
        this.type = 23
        this.target = target
    }

    constructor(target: ImageGalleryFragment) {
        this.type = 24
        this.target = target
    }

    constructor(target: SearchFileActivity) {
        this.type = 25
        this.target = target
    }

    constructor(target: VideoGalleryFragment) {
        this.type = 26
        this.target = target
    }

    constructor(target: DappActivity) {
        this.type = 27
        this.target = target
    }

    constructor(target: SearchChatLogFragment) {
        this.type = 28
        this.target = target
    }

    constructor(target: SearchLocalActivity) {
        this.type = 29
        this.target = target
    }

    /**
     * Although declared last, this constructor takes code 6, which sits among the other codes in
     * the when.
     */
    constructor(target: FriendUserCache) {
        this.type = 6
        this.target = target
    }

    /**
     * Codes 0 through 28 have their own branches. The else branch is reached only by code 29, the
     * SearchLocalActivity constructor, since no constructor stores any other value.
     */
    override fun onChanged(t: Any?) {
        when (type) {
            0 -> {
                val manager = target as ChatFileDefinition
                val servers = t as List<String>
                // Runs on every emission, before the empty check, so the manager is registered
                // with ActivityUtils even when the list is empty.
                ActivityUtils.addOnAppStateChangedListener(manager)
                // An empty list leaves serverUrls and connections untouched, so the last known
                // servers stay in use.
                if (servers.isNotEmpty()) {
                    manager.serverUrls.clear()
                    manager.serverUrls.addAll(servers.map {
                        Uri.parse(it).buildUpon().path("/sub/").build().toString()
                    }.distinct())
                    // Connections are rebuilt only while the manager has listeners. With no
                    // listeners, only serverUrls is updated.
                    if (manager.listeners.isNotEmpty()) {
                        // Keep connections of servers still listed, open new ones for valid http(s) URLs
                        val activeConnections = LinkedHashMap<String, Connection>()
                        for (url in manager.serverUrls) {
                            // Removing each still-listed connection from the map means that, after
                            // the loop, connections holds only the entries for servers no longer
                            // listed.
                            val existing = manager.connections.remove(UrlKeys.keyOf(url))
                            if (existing != null) {
                                activeConnections[UrlKeys.keyOf(url)] = existing
                                continue
                            }
                            var httpUrl: HttpUrl? = null
                            try {
                                httpUrl = url.toHttpUrl()
                            } catch (e: IllegalArgumentException) {
                                // malformed URL, skipped below
                            }
                            // URLs that fail to parse, and schemes other than http and https, get
                            // no connection.
                            if (httpUrl == null || httpUrl.scheme != "https" && httpUrl.scheme != "http") {
                                continue
                            }
                            val port = httpUrl.port
                            // Ports outside 1..65535 are skipped. If createConnection returns
                            // null, the URL also gets no entry.
                            if (port <= 65535 && port >= 1) {
                                val connection = manager.createConnection(url) ?: continue
                                activeConnections[UrlKeys.keyOf(url)] = connection
                            }
                        }
                        // Runs while connections holds only the dropped entries, so reused
                        // connections are not in the map when releaseConnections is called. The
                        // kept and newly created connections are put back afterwards.
                        manager.releaseConnections()
                        manager.connections.putAll(activeConnections)
                        // Publishes the rebuilt list through connectionsData. Assigning value
                        // directly requires the main thread, which is where LiveData calls
                        // onChanged.
                        manager.connectionsData().value = manager.connectionList()
                    }
                }
            }
            1 -> {
                val fragment = target as AccountFragment
                val visible = t as Boolean
                // false hides the view with GONE, so it takes no layout space, and true shows it.
                fragment.binding.ivToLive.visibility = if (!visible) View.GONE else View.VISIBLE
            }
            2 -> MainActivity.onTabChanged(target as MainActivity, t as TabPosition)
            3 -> {
                // Codes 3 and 5 share this body. Both fragments are used through UserListFragment,
                // and the list is sorted with that fragment's comparator before the adapter
                // receives it.
                val fragment: UserListFragment = target as BlockListFragment
                val users = t as List<FriendUser>
                fragment.adapter.setList(users.sortedWith(fragment.comparator))
            }
            4 -> AddFriendActivity.onLoadingChanged(target as AddFriendActivity, t as Loading)
            5 -> {
                val fragment: UserListFragment = target as ContactListFragment
                val users = t as List<FriendUser>
                fragment.adapter.setList(users.sortedWith(fragment.comparator))
            }
            6 -> {
                val cache = target as FriendUserCache
                val users = t as List<FriendUser>
                // All three maps are cleared and refilled from the full list, so users missing
                // from it disappear. If an address repeats, the later user wins.
                cache.allUsers.clear()
                cache.friends.clear()
                cache.blockedUsers.clear()
                for (user in users) {
                    cache.allUsers[user.address] = user
                    // A blocked user is stored only in allUsers and blockedUsers, never in
                    // friends, even when isFriend would also be true.
                    if (user.isBlock()) {
                        cache.blockedUsers[user.address] = user
                        continue
                    }
                    if (user.isFriend()) {
                        cache.friends[user.address] = user
                    }
                }
            }
            7 -> {
                val service = target as CoreServiceImpl
                // Only a false value clears the token, and true leaves the current token as it is.
                if (!(t as Boolean)) {
                    service.token = ""
                }
            }
            8 -> {
                val delegate = target as LoginDelegateImpl
                val user = t as UserInfo
                // Values that are not logged in are ignored. A logged-in user starts a coroutine
                // on the delegate that runs LocalAccountChangeHandler for that user.
                if (user.isLogin) {
                    delegate.launch { LocalAccountChangeHandler(delegate, user)() }
                }
            }
            9 -> AdminListActivity.onLoadingChanged(target as AdminListActivity, t as Loading)
            10 -> EditGroupAvatarActivity.onLoadingChanged(target as EditGroupAvatarActivity, t as Loading)
            11 -> EditGroupNameActivity.onNameUpdated(target as EditGroupNameActivity, t as String)
            12 -> {
                val fragment = target as GroupFragment
                val servers = t as List<Server>
                // Each server becomes a ServerGroupInfo with 0 as its second argument, and
                // distinctBy keeps the first item for each value.
                val groups = servers.map {
                    ServerGroupInfo(it.id, 0, it.name, it.address)
                }.distinctBy { it.value }
                val pagerAdapter = fragment.pagerAdapter
                // Replace the pager's contents with the new groups
                val current = pagerAdapter.groupList
                // A different list object lets the old contents be cleared first. The same object
                // is copied before clearing, since clearing it would also empty the source being
                // added back.
                if (groups !== current) {
                    current.clear()
                    if (groups.isNotEmpty()) {
                        pagerAdapter.groupList.addAll(groups)
                    }
                } else if (groups.isNotEmpty()) {
                    val copy = ArrayList(groups)
                    pagerAdapter.groupList.clear()
                    pagerAdapter.groupList.addAll(copy)
                } else {
                    pagerAdapter.groupList.clear()
                }
                // The pager adapter is redrawn, and mAdapter receives the same deduplicated groups
                // list.
                pagerAdapter.notifyDataSetChanged()
                fragment.mAdapter.setList(groups)
            }
            13 -> GroupQRCodeActivity.onQrCodeLoaded(target as GroupQRCodeActivity, t as Uri)
            14 -> MuteListActivity.onLoadingChanged(target as MuteListActivity, t as Loading)
            15 -> RemoveGroupUserActivity.onLoadingChanged(target as RemoveGroupUserActivity, t as Loading)
            // The value is passed on without a cast, so onAdminSet receives it as Any?.
            16 -> SetAdminActivity.onAdminSet(target as SetAdminActivity, t)
            17 -> ChooseServerActivity.onServerChosen(target as ChooseServerActivity, t as String)
            18 -> {
                val fragment = target as DecryptMnemonicFragment
                // The toast uses the application context, and the safe calls skip it when the
                // fragment has no context.
                fragment.context?.applicationContext?.toast(R.string.chat_login_mnem_recover_success)
                val callback = fragment.callback
                // With a callback, the mnemonic is handed back and nothing navigates. Without one,
                // the app goes to the /app/main route and posts FinishActivityTask with 0 on the
                // fragment's root view, to run after 500 ms.
                if (callback != null) {
                    callback.onSuccess(fragment.mnemonic)
                } else {
                    ARouter.getInstance().build("/app/main").navigation()
                    fragment.binding.root.postDelayed(FinishActivityTask(fragment, 0), 500L)
                }
            }
            // The Unit value only signals that the save finished, and the same applies to code 21.
            19 -> EditServerActivity.onSaveSuccess(target as EditServerActivity, t as Unit)
            20 -> CreateMnemActivity.onLoadingChanged(target as CreateMnemActivity, t as Loading)
            21 -> ImportAccountActivity.onImportResult(target as ImportAccountActivity, t as Unit)
            22 -> {
                val fragment = target as ChatFileFragment
                // Clears the selected flag on every message and redraws all rows. The emitted
                // value itself is not read.
                for (item in fragment.mAdapter.data) {
                    (item as ChatMessage).isSelected = false
                }
                fragment.mAdapter.notifyDataSetChanged()
            }
            23 -> {
                val fragment = target as ChatMediaFragment
                for (item in fragment.mAdapter.data) {
                    val entity = item as ChatMediaEntity
                    // Header rows carry no ChatMessage content and are skipped.
                    if (!entity.isHeader) {
                        (entity.content as ChatMessage).isSelected = false
                    }
                }
                fragment.mAdapter.notifyDataSetChanged()
            }
            24 -> {
                val fragment = target as ImageGalleryFragment
                val result = t as Result<LocalFile>
                if (result.isSucceed()) {
                    val path = result.data().absolutePath ?: ""
                    val options = BitmapFactory.Options()
                    // With inJustDecodeBounds set, decodeFile fills only outHeight and outWidth,
                    // without allocating pixels.
                    options.inJustDecodeBounds = true
                    BitmapFactory.decodeFile(path, options)
                    // Height comes first and width second. For example, an image 1080 wide and
                    // 1920 high gives [1920, 1080].
                    val size = intArrayOf(options.outHeight, options.outWidth)
                    // Built with empty strings and 0 for the first three arguments plus the Image
                    // type number, wrapping the fragment's url, the local path and the size.
                    val message = ChatMessage.create(
                        "", "", 0, Biz.MsgType.Image.number,
                        MessageContent.image(fragment.url, result.data().absolutePath, intArrayOf(size[0], size[1]))
                    )
                    // The single message goes as a serializable ArrayList under "messages" to the
                    // contact_select route, and then the fragment is dismissed.
                    ARouter.getInstance().build("/main/contact_select")
                        .withSerializable("messages", ArrayUtils.toArrayList(arrayOf(message))).navigation()
                    fragment.dismiss()
                } else if (result is Result.Error) {
                    fragment.dismiss()
                }
            }
            25 -> SearchFileActivity.onSearchResultsChanged(target as SearchFileActivity, t as List<*>)
            26 -> {
                val fragment = target as VideoGalleryFragment
                val result = t as Result<LocalFile>
                // Same steps as code 24, building a Video-type message with the video's own size
                // and length.
                if (result.isSucceed()) {
                    val path = result.data().absolutePath ?: ""
                    val context = fragment.requireContext()
                    val size = media.VideoUtils.getVideoSize(context, path)
                    // The duration is divided by 1000 and truncated, so 65400 from
                    // getVideoDuration becomes 65.
                    val message = ChatMessage.create(
                        "", "", 0, Biz.MsgType.Video.number,
                        MessageContent.video(fragment.url, result.data().absolutePath, size,
                            (media.VideoUtils.getVideoDuration(context, path) / 1000).toInt())
                    )
                    ARouter.getInstance().build("/main/contact_select")
                        .withSerializable("messages", ArrayUtils.toArrayList(arrayOf(message))).navigation()
                    fragment.dismiss()
                } else if (result is Result.Error) {
                    fragment.dismiss()
                }
            }
            27 -> DappActivity.onDappEvent(target as DappActivity, t as DappEvent)
            28 -> {
                val fragment = target as SearchChatLogFragment
                val result = t as SearchResult?
                if (result == null) {
                    // A null result clears the chat logs shown.
                    fragment.showChatLogs(null)
                } else if (result.keywords == fragment.viewModel.keywords.value) {
                    // A result is shown only if its keywords equal the current keywords value. A
                    // result for an older query, such as "ca" arriving after the user typed "cat",
                    // is dropped.
                    fragment.showChatLogs(result.chatLogs)
                }
            }
            else -> SearchLocalActivity.onResultWrapperChanged(target as SearchLocalActivity, t as SearchResult.Wrapper)
        }
    }
}
