/*
 * Routes LiveData emissions to many different screens, caches and services through one Observer
 * class. Each public constructor pairs one owner type with a fixed integer kind, and onChanged
 * switches on that kind. Each branch casts the target and the emitted value to the types that kind
 * expects, then either updates the owner's views, lists and caches directly or hands off to a
 * static handler on the owner's class. Kind and target are fixed at construction, so an instance
 * always runs the same branch. The observed LiveData must emit the type its branch casts to, or
 * the cast throws ClassCastException.
 */
package observers

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.distinctUntilChanged
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.layout.GridLayoutHelper
import com.alibaba.android.vlayout.layout.LinearLayoutHelper
import com.alibaba.android.vlayout.layout.SingleLayoutHelper
import com.bravarex.chat.R
import com.bravarex.chat.account.AccountFragment
import com.bravarex.chat.adapter.ExploreBannerAdapter
import com.bravarex.chat.adapter.ExploreSlideAdapter
import com.bravarex.chat.adapter.SubAdapter
import com.bravarex.chat.biz.bean.ExploreBean
import com.bravarex.chat.contact.AddFriendActivity
import com.bravarex.chat.contact.SelectFriendFragment
import com.bravarex.chat.contact.UserListFragment
import com.bravarex.chat.conversation.AtSelectorDialogFragment
import com.bravarex.chat.conversation.ForwardListActivity
import com.bravarex.chat.core.data.bean.GroupInfoTO
import com.bravarex.chat.core.data.bean.ServerGroupInfo
import com.bravarex.chat.core.data.po.FriendUser
import com.bravarex.chat.core.service.MessageService
import com.bravarex.chat.group.AdminListActivity
import com.bravarex.chat.group.EditGroupAvatarActivity
import com.bravarex.chat.group.GroupBlacklistActivity
import com.bravarex.chat.group.GroupFragment
import com.bravarex.chat.group.GroupListFragment
import com.bravarex.chat.group.GroupUserListFragment
import com.bravarex.chat.group.MuteListActivity
import com.bravarex.chat.group.RemoveGroupUserActivity
import com.bravarex.chat.group.SelectGroupMemberFragment
import com.bravarex.chat.group.SetAdminActivity
import com.bravarex.chat.login.DecryptMnemonicFragment
import com.bravarex.chat.login.words.CreateMnemActivity
import com.bravarex.chat.login.words.ImportAccountActivity
import com.bravarex.chat.media.SearchFileActivity
import com.bravarex.chat.redpacket.ui.BscRedPacketRecordActivity
import com.bravarex.chat.redpacket.ui.RedPacketRecordActivity
import com.bravarex.chat.search.DAppListActivity
import com.bravarex.chat.search.SearchDappAppGridAdapter
import com.bravarex.chat.search.SearchDappAppLinearAdapter
import com.bravarex.chat.search.SearchDappFragment
import com.bravarex.chat.search.SearchDappTitleAdapter
import com.bravarex.chat.search.SearchHistoryFragment
import com.bravarex.chat.search.SearchLocalActivity
import com.bravarex.wallet.sdk.BWallet
import com.bravarex.wallet.sdk.db.entity.Coin
import com.seltavex.architecture.data.Result
import com.seltavex.architecture.ext.load
import com.seltavex.architecture.ext.toast
import com.seltavex.architecture.mvvm.Loading
import app.click.RouteConfig
import app.contact.FriendUserCache
import app.helper.FragmentViewBinding
import app.module.Constants
import app.net.MessageUtils
import app.profile.ProfileCache
import app.storage.DatabaseHolder
import app.chat.codec.WalletCache
import app.wallet.prefs.WalletIdCache
import app.business.ExploreUiState
import app.group.action.GroupUserRoleFilter
import app.group.action.NonSelfUserFilter
import app.login.DecryptFocusTask
import bus.ChatEventSource
import bus.LiveDataBus
import model.tabstate.TabPosition
import chat.session.UserInfo
import util.ArrayUtils
import org.litepal.LitePal

// The constructor used decides which owner receives the observed value.
class DispatchObserver private constructor(val kind: Int, val target: Any) : Observer<Any?> {

    /**
     * Kind 8 relays every emitted Result into this mediator unchanged, so the mediator
     * re-publishes whatever the source it was attached to produces.
     */
    constructor(target: MediatorLiveData<*>) : this(8, target)

    constructor(target: AccountFragment) : this(0, target)

    constructor(target: AddFriendActivity) : this(2, target)

    constructor(target: SelectFriendFragment) : this(3, target)

    constructor(target: UserListFragment) : this(4, target)

    constructor(target: AtSelectorDialogFragment) : this(5, target)

    constructor(target: ForwardListActivity) : this(6, target)

    constructor(target: MessageService) : this(9, target)

    constructor(target: AdminListActivity) : this(10, target)

    constructor(target: EditGroupAvatarActivity) : this(11, target)

    constructor(target: GroupBlacklistActivity) : this(12, target)

    constructor(target: GroupFragment) : this(13, target)

    constructor(target: GroupListFragment) : this(14, target)

    constructor(target: GroupUserListFragment) : this(15, target)

    constructor(target: MuteListActivity) : this(16, target)

    constructor(target: RemoveGroupUserActivity) : this(17, target)

    constructor(target: SelectGroupMemberFragment) : this(18, target)

    constructor(target: SetAdminActivity) : this(19, target)

    constructor(target: DecryptMnemonicFragment) : this(20, target)

    constructor(target: CreateMnemActivity) : this(21, target)

    constructor(target: ImportAccountActivity) : this(22, target)

    constructor(target: SearchFileActivity) : this(23, target)

    constructor(target: BscRedPacketRecordActivity) : this(24, target)

    constructor(target: RedPacketRecordActivity) : this(25, target)

    constructor(target: DAppListActivity) : this(26, target)

    constructor(target: SearchDappFragment) : this(27, target)

    constructor(target: SearchHistoryFragment) : this(28, target)

    constructor(target: SearchLocalActivity) : this(29, target)

    /**
     * Kind 7 watches login state and keeps the cache's friend-list subscription and lookup indexes
     * in step with it.
     */
    constructor(target: FriendUserCache) : this(7, target)

    /**
     * Kind 1 follows a stream of lifecycle owners and keeps the binding's lifecycle observer on
     * the newest one.
     */
    constructor(target: FragmentViewBinding<*>) : this(1, target)

    @Suppress("UNCHECKED_CAST")
    override fun onChanged(value: Any?) {
        // Kinds 0 through 28 each have their own branch, so only the SearchLocalActivity
        // constructor (kind 29) reaches the else branch at the end.
        when (kind) {
            0 -> {
                val target = target as AccountFragment
                val user = value as UserInfo
                // A logged-out UserInfo changes nothing here, so the fragment keeps whatever it
                // showed before.
                if (user.isLogin) {
                    target.binding.ivAvatar.load(user.avatar, R.mipmap.default_avatar_round)
                    // An empty nickname shows the input-nickname prompt instead of a blank label.
                    if (user.nickname.isEmpty()){
                        target.binding.tvNickname.text = target.getString(R.string.chat_tip_input_nick)
                    } else {
                        target.binding.tvNickname.text = user.nickname
                    }
                    target.address = user.uid
                    // Long ids are shortened: a 12-character uid "abcdefghijkl" gives
                    // substring(0..5) = "abcdef" (the range is inclusive, so 6 characters) plus
                    // the last 4, "ijkl", shown as "ID: abcdef...ijkl". Ids of 10 characters or
                    // fewer are shown whole.
                    target.binding.tvId.text = if (target.address.length > 10) {
                        "ID: ${target.address.substring(0..5)}...${target.address.substring(target.address.length - 4)}"
                    } else {
                        "ID: ${target.address}"
                    }

                    // The wallet id is resolved in order. The in-memory cache is used unless it
                    // holds -1. Otherwise the stored "id_key" value is read, with 0 as its
                    // default. A result of 0 from either source falls through to the SDK's current
                    // wallet id.
                    val cachedWalletId = WalletIdCache.cachedWalletId
                    val currentWalletId = (if (cachedWalletId != -1L) {
                        cachedWalletId
                    } else {
                        WalletCache.store.getLong("id_key", 0L)
                    }).takeIf { it != 0L } ?: BWallet.get().currentWallet?.id!!

                    // Finds the first coin of that wallet whose status is "1". The true argument
                    // asks LitePal to load associated models eagerly. The result is null if no
                    // coin matches.
                    val ethCoin = LitePal.where("pwallet_id = ? and status = ?", currentWalletId.toString(), "1")
                        .find(Coin::class.java, true)
                        .firstOrNull()
                    ArrayUtils.update(Constants.session, target.address)

                    // When no coin is found, the address becomes an empty string, and the blank
                    // check below then skips the profile cache.
                    val pureEthAddress: String = ethCoin?.address ?: ""
                    val pureUserAvatar = user.avatar
                    val pureUserNickname = user.nickname

                    if (pureEthAddress.isNotBlank()) {
                        // The keys include the coin address, so each address keeps its own avatar
                        // and nickname entries.
                        ProfileCache.putValue("account_profile_avatar_$pureEthAddress", pureUserAvatar)
                        ProfileCache.putValue("account_profile_nickname_$pureEthAddress", pureUserNickname)
                    }
                }
            }
            1 -> {
                val target = target as FragmentViewBinding<*>
                val owner = value as LifecycleOwner?
                target.viewLifecycleOwner?.lifecycle?.removeObserver(target.observer)
                if (null != owner) {
                    target.viewLifecycleOwner = owner
                    owner.lifecycle.addObserver(target.observer)
                }
            }
            2 -> AddFriendActivity.onAddFriendSuccess(target as AddFriendActivity, value as Unit)
            3 -> {
                val target = target as SelectFriendFragment
                val value = value as List<FriendUser>
                // Users whose address is in selectedUsers are flagged preSelected. When
                // selectedUsers is null, no user is flagged.
                value.forEach {
                    if (target.selectedUsers?.contains(it.address) == true) {
                        it.preSelected = true
                    }
                }
                // The list is sorted with the sideBar comparator before display. The empty view is
                // enabled only after this first list has been set.
                target.adapter.setList(value.sortedWith(target.sideBar))
                target.adapter.isUseEmpty = true
            }
            4 -> {
                val target = target as UserListFragment
                val state = value as Loading
                // Only the end of a load closes the pull-to-refresh indicator. Emissions with
                // loading = true are ignored.
                if (!state.loading) target.binding.refreshLayout.finishRefresh()
            }
            5 -> {
                val target = target as AtSelectorDialogFragment
                val users = value as List<*>
                // The "at all" label shows the size of the emitted list, whatever its element
                // type.
                target.binding.tvAtAll.text = target.getString(R.string.chat_at_all_count, users.size)
            }
            6 -> {
                val target = target as ForwardListActivity
                val result = value as Result<*>
                // Success and Error each show a toast, with the error's message included on
                // failure. Any other Result state shows nothing.
                when {
                    result.isSucceed() -> target.toast(R.string.chat_download_done)
                    result is Result.Error -> target.toast(target.getString(R.string.chat_download_fail_with, result.error().message))
                }
            }
            7 -> {
                val target = target as FriendUserCache
                val user = value as UserInfo
                if (user.isLogin) {
                    // The old source is unsubscribed before a new one is assigned, so
                    // currentObserver follows exactly one friend-list source. distinctUntilChanged
                    // drops consecutive equal emissions.
                    target.current?.removeObserver(target.currentObserver)
                    target.current = DatabaseHolder.database().friendUserDao().observeFriendList().distinctUntilChanged()
                    target.current?.observeForever(target.currentObserver)
                } else {
                    // On logout the source is dropped and all three lookup maps are emptied, so no
                    // lookups return data left over from the previous session.
                    target.current?.removeObserver(target.currentObserver)
                    target.current = null
                    target.byUid.clear()
                    target.byName.clear()
                    target.byAddress.clear()
                }
            }
            8 -> (target as MediatorLiveData<Any?>).value = (value as Result<*>)
            9 -> MessageService.onUserInfoChanged(target as MessageService, value as UserInfo)
            10 -> AdminListActivity.onAdminsChanged(target as AdminListActivity, value as List<Nothing>)
            11 -> EditGroupAvatarActivity.onAvatarUpdated(target as EditGroupAvatarActivity, value as String)
            12 -> GroupBlacklistActivity.onDataChanged(target as GroupBlacklistActivity, value as List<Nothing>)
            13 -> {
                val target = target as GroupFragment
                val pair = value as Pair<String, Int>
                // Only rows that need it are refreshed. With pair ("A", 2), a row whose value
                // yields authority "A" and whose state is 1 gets notifyItemChanged. A row with
                // authority "A" already at state 2, or with any other authority, is left alone.
                target.serverAdapter.data.forEachIndexed { i, item ->
                    val info = item as ServerGroupInfo
                    if (MessageUtils.extractAuthority(info.value) == pair.first && info.state != pair.second) {
                        target.serverAdapter.notifyItemChanged(i)
                    }
                }
            }
            14 -> {
                val target = target as GroupListFragment
                val value = value as List<Nothing>
                // The groups field is fully replaced each time and keeps the emitted order. Only
                // the copy passed to the adapter is sorted.
                target.groups.clear()
                target.groups.addAll(value)
                target.adapter.setList(target.groups.sortedWith(target.sideBar))
            }
            15 -> {
                val target = target as GroupUserListFragment
                val value = value as List<Nothing>
                // Members pass the role filter and then the non-self filter in that order, and the
                // survivors are sorted with the fragment's comparator.
                target.adapter.setList(value
                    .asSequence()
                    .filter(GroupUserRoleFilter(target))
                    .filter(NonSelfUserFilter(target))
                    .sortedWith(target.comparator)
                    .toList())
            }
            16 -> MuteListActivity.onMuteListChanged(target as MuteListActivity, value as List<Nothing>)
            17 -> RemoveGroupUserActivity.onRemoveFinished(target as RemoveGroupUserActivity, value)
            18 -> {
                val target = target as SelectGroupMemberFragment
                val group = value as GroupInfoTO
                // Opens the chat route with the group's gid as the address and channelType 1.
                ARouter.getInstance().build("/main/chat")
                    .withString("address", group.gid.toString())
                    .withInt("channelType", 1)
                    .navigation(target.requireContext())
                // Navigation happens first. After it, the dialog is dismissed, its activity is
                // finished and TabPosition(1, 1) is posted on the chat event bus.
                target.dismiss()
                target.activity?.finish()
                LiveDataBus.get(ChatEventSource::class.java).messageEvents.value = TabPosition(1, 1)
            }
            19 -> SetAdminActivity.onLoadingChanged(target as SetAdminActivity, value as Loading)
            20 -> {
                val target = target as DecryptMnemonicFragment
                val entropy = value as String?
                val context = target.context
                // A non-null entropy opens the main route with a Uri that carries it in the
                // bindPhone query parameter. FLAG_ACTIVITY_CLEAR_TOP is set on that navigation.
                if (entropy != null) {
                    ARouter.getInstance().build("/app/main").withParcelable(
                        "route",
                        Uri.parse("${RouteConfig.baseUrl}?type=setEncPwd&setMode=true&bindPhone=${entropy}")
                    ).withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).navigation(target.requireContext())
                    // After 500 ms a DecryptFocusTask built with this fragment and 1 is posted on
                    // the root view.
                    target.binding.root.postDelayed(DecryptFocusTask(target, 1),500)
                } else context?.applicationContext?.toast(R.string.chat_login_mnem_import_fail)
            }
            21 -> CreateMnemActivity.onImportResult(target as CreateMnemActivity, value as Unit)
            22 -> ImportAccountActivity.onLoadingChanged(target as ImportAccountActivity, value as Loading)
            23 -> SearchFileActivity.onKeywordChanged(target as SearchFileActivity, value as String)
            24 -> BscRedPacketRecordActivity.onRecordsChanged(target as BscRedPacketRecordActivity, value as List<Nothing>)
            25 -> RedPacketRecordActivity.onRecordsChanged(target as RedPacketRecordActivity, value as List<Nothing>)
            26 -> DAppListActivity.onAppsLoaded(target as DAppListActivity, value as Result<*>)
            27 -> {
                val target = target as SearchDappFragment
                val info = value as ExploreUiState
                // The spinner is hidden before the context check, so it disappears even when a
                // detached fragment skips the rebuild.
                target.binding.loading.visibility = View.GONE
                val context = target.context ?: return
                val list = arrayListOf<DelegateAdapter.Adapter<out RecyclerView.ViewHolder>>()
                // The banner adapter wraps the whole banner list as its single item. It is added,
                // followed by a divider, only when that list is not empty.
                val banners = ExploreBannerAdapter(context, SingleLayoutHelper(), R.layout.view_explore_banner, listOf(info.banners))
                if (info.banners.isNotEmpty()) {
                    list.add(banners)
                    list.add(SubAdapter(context, SingleLayoutHelper(), R.layout.view_explore_divide, 1))
                }
                // The categories are copied into a local list in the same order as in
                // info.explores.
                val explores = ArrayList<ExploreBean>()
                for (bean in info.explores) {
                    explores.add(bean)
                }
                explores.forEach {
                    // Each category begins with its own title row.
                    val title = SearchDappTitleAdapter(context, SingleLayoutHelper(), R.layout.listitem_explore_category, listOf(it))
                    list.add(title)
                    // Style 1 adds a vertical list, style 2 a five-column grid and style 3 a
                    // single slide row. Any other style gets only its title and the divider.
                    when (it.style) {
                        1 -> {
                            val linear = SearchDappAppLinearAdapter(context, it, target, LinearLayoutHelper(), R.layout.listitem_explore_vertical, it.apps)
                            list.add(linear)
                        }
                        2 -> {
                            val grid = SearchDappAppGridAdapter(context, it, target, GridLayoutHelper(5), R.layout.listitem_explore_grid, it.apps)
                            list.add(grid)
                        }
                        3 -> {
                            list.add(ExploreSlideAdapter(context, SingleLayoutHelper(), R.layout.view_explore_slide, listOf(it)))
                        }
                    }
                    // A divider follows every category, whatever its style.
                    list.add(SubAdapter(context, SingleLayoutHelper(), R.layout.view_explore_divide, 1))
                }
                // Every emission rebuilds the adapter list from scratch and replaces the previous
                // set in full.
                target.delegateAdapter.setAdapters(list)
            }
            28 -> {
                val target = target as SearchHistoryFragment
                val value = value as List<Nothing>
                target.adapter.setList(value)
                // The header and the clear button are shown or hidden together. The check reads
                // the adapter's data after setList, so an empty emission hides both.
                if (target.adapter.data.size == 0) {
                    target.binding.historyTitle.visibility = View.GONE
                    target.binding.clearHistory.visibility = View.GONE
                } else {
                    target.binding.historyTitle.visibility = View.VISIBLE
                    target.binding.clearHistory.visibility = View.VISIBLE
                }
            }
            else -> SearchLocalActivity.onKeywordChanged(target as SearchLocalActivity, value as String)
        }
    }
}
