/*
 * Routes LiveData changes to one of fifteen screens through a single Observer type. Each public
 * constructor records a kind number and its screen, and onChanged switches on that number to cast
 * the incoming value and update the screen. Several branches hand off to static helpers on the
 * screen class, while the search-result, forwarding and coin-status branches hold their logic
 * inline. The expected value type depends on the kind, so an instance must only observe LiveData
 * of the matching type, or the cast in its branch throws.
 */
package app.listeners

import androidx.lifecycle.Observer
import app.storage.ChatConstants
import app.ui.callbacks.ForwardMessagesAction
import chat.session.UserInfo
import com.bravarex.chat.R
import com.bravarex.chat.core.data.bean.Contact
import com.bravarex.chat.core.data.bean.SearchResult
import com.bravarex.chat.core.data.model.ChatMessage
import com.bravarex.chat.core.data.model.canForward
import com.bravarex.chat.core.data.po.FriendUser
import com.bravarex.chat.search.SearchResultScopedFragment
import com.bravarex.chat.security.BindAccountActivity
import com.bravarex.chat.security.SetEncryptPasswordDialogFragment
import com.bravarex.chat.setting.SettingCenterActivity
import com.bravarex.chat.ui.DownloadActivity
import com.bravarex.chat.ui.EditAvatarActivity
import com.bravarex.chat.ui.EditInfoActivity
import com.bravarex.chat.ui.ForwardSelectFragment
import com.bravarex.chat.ui.QRCodeActivity
import com.bravarex.chat.ui.SearchUserActivity
import com.bravarex.chat.wallet.data.bean.TransactionInfo
import com.bravarex.chat.wallet.ui.WalletIndexFragment
import com.bravarex.chat.wallet.ui.coins.AddCoinActivity
import com.bravarex.chat.wallet.ui.coins.ChainCoinFragment
import com.bravarex.chat.wallet.ui.coins.SearchCoinActivity
import com.bravarex.chat.wallet.ui.transactions.TransactionDetailActivity
import com.bravarex.chat.widget.ForwardDialog
import com.bravarex.wallet.sdk.db.entity.Coin
import com.seltavex.architecture.ext.setupLoading
import com.seltavex.architecture.ext.toast
import com.seltavex.architecture.mvvm.Loading

class ObserverDispatcher : Observer<Any?> {

    // Selects the screen whose observer logic runs; set by the constructor used.
    private val kind: Int

    /**
     * The screen given to the constructor; each branch casts it back to the type its kind was
     * created with.
     */
    private val target: Any?

    private constructor(kind: Int, target: Any?) {
        this.kind = kind
        this.target = target
    }

    /**
     * Kinds 0 to 14 follow constructor order, and the private constructor stops callers from
     * pairing a kind with the wrong target.
     */
    constructor(fragment: SearchResultScopedFragment) : this(0, fragment)

    constructor(activity: BindAccountActivity) : this(1, activity)

    constructor(fragment: SetEncryptPasswordDialogFragment) : this(2, fragment)

    constructor(activity: SettingCenterActivity) : this(3, activity)

    constructor(activity: DownloadActivity) : this(4, activity)

    constructor(activity: EditAvatarActivity) : this(5, activity)

    constructor(activity: EditInfoActivity) : this(6, activity)

    constructor(fragment: ForwardSelectFragment) : this(7, fragment)

    constructor(activity: QRCodeActivity) : this(8, activity)

    constructor(activity: SearchUserActivity) : this(9, activity)

    constructor(fragment: WalletIndexFragment) : this(10, fragment)

    constructor(activity: AddCoinActivity) : this(11, activity)

    constructor(fragment: ChainCoinFragment) : this(12, fragment)

    constructor(activity: SearchCoinActivity) : this(13, activity)

    constructor(activity: TransactionDetailActivity) : this(14, activity)

    override fun onChanged(value: Any?) {
        // Any kind outside 0–13 reaches the final TransactionDetailActivity branch, and only the
        // fifteenth constructor sets such a kind.
        when (kind) {
            0 -> {
                val fragment = target as SearchResultScopedFragment
                // A null wrapper clears the list. A non-null one is shown only if its keywords
                // still equal the current keyword, so a late result for "ab" is dropped once the
                // user has typed "abc".
                val wrapper = value as SearchResult.Wrapper?
                if (wrapper == null) {
                    fragment.showResults(null)
                } else if (wrapper.keywords == fragment.viewModel.keywordLiveData.value) {
                    fragment.showResults(wrapper.list)
                }
            }
            1 -> BindAccountActivity.onBindStateChanged(target as BindAccountActivity, value as Boolean?)
            2 -> {
                val fragment = target as SetEncryptPasswordDialogFragment
                // The cast is non-null, so this observer must not receive a null value.
                val loading = value as Loading
                fragment.setupLoading(loading)
            }
            3 -> SettingCenterActivity.onSettingChanged(target as SettingCenterActivity, value as Boolean?)
            4 -> DownloadActivity.onLoadingChanged(target as DownloadActivity, value as Loading?)
            5 -> EditAvatarActivity.applyLoadingState(target as EditAvatarActivity, value as Loading?)
            6 -> EditInfoActivity.applyUserInfo(target as EditInfoActivity, value as UserInfo?)
            7 -> {
                val fragment = target as ForwardSelectFragment
                val contact = value as Contact?
                when {
                    // Checks run in order: a null contact gets the group refusal, then the current
                    // user's own address is refused, then a contact with no servers.
                    contact == null -> fragment.toast(R.string.chat_tips_can_not_forward_group)
                    contact.id == fragment.viewModel.currentUserAddress() -> fragment.toast(R.string.chat_tips_can_not_forward_self)
                    contact.serverList.isEmpty() -> fragment.toast(R.string.chat_tips_can_not_forward_no_server)
                    else -> {
                        var msgs: List<ChatMessage>
                        // A pending single send in preSendParams takes priority over the selected
                        // messages, which are used only when it is null.
                        val single = fragment.preSendParams
                        if (single != null) {
                            msgs = listOf(ChatMessage.create(fragment.viewModel.userDelegate.getAddress(), contact.id, contact.type, single.msgType, single.msg, single.source))
                        } else {
                            val cand = fragment.messages
                            if (cand.isNullOrEmpty()) {
                                msgs = emptyList()
                            } else {
                                val vm = fragment.viewModel
                                // Messages failing canForward are skipped, so three selected
                                // messages with one unforwardable yield two. Each msg has atList
                                // cleared, and mediaUrl too when ChatConstants.hideMediaUrl is
                                // set.
                                msgs = cand.filter { it.canForward }.map {
                                    ChatMessage.create(vm.userDelegate.getAddress(), contact.id, contact.type, it.msgType, it.msg.apply {
                                        atList = null
                                        if (ChatConstants.hideMediaUrl) {
                                            mediaUrl = null
                                        }
                                    }, it.source)
                                }
                            }
                        }
                        // An empty list, whether from no messages or none forwardable, only shows
                        // a toast. Otherwise a ForwardDialog opens for the contact with a
                        // ForwardMessagesAction built for this fragment.
                        if (msgs.isEmpty()) fragment.toast(R.string.chat_tips_forward_msg_empty) else ForwardDialog(fragment.requireContext(), msgs, contact, ForwardMessagesAction(fragment, contact)).show()
                    }
                }
            }
            8 -> QRCodeActivity.showUserInfo(target as QRCodeActivity, value as UserInfo?)
            9 -> SearchUserActivity.onUserFound(target as SearchUserActivity, value as FriendUser?)
            10 -> {
                val fragment = target as WalletIndexFragment
                val loading = value as Loading
                fragment.setupLoading(loading)
            }
            11 -> AddCoinActivity.onTabsLoaded(target as AddCoinActivity, value as List<Pair<String, List<Coin>>>?)
            12 -> {
                val fragment = target as ChainCoinFragment
                // The value is ignored; the adapter's coins are matched to viewModel.coinsByNetId
                // by netId. For example, a coin at index 3 with status 0 whose entry has status 1
                // takes that status and id, and only row 3 is redrawn.
                fragment.coins.forEachIndexed { i, item ->
                    val coin = item as Coin
                    val newCoin = fragment.viewModel.coinsByNetId[coin.netId]
                    if (newCoin != null && coin.status != newCoin.status) {
                        coin.status = newCoin.status
                        coin.id = newCoin.id
                        fragment.adapter.notifyItemChanged(i)
                    }
                }
            }
            13 -> SearchCoinActivity.onCoinSearchResult(target as SearchCoinActivity, value as List<Pair<String, List<Coin>>>?)
            else -> TransactionDetailActivity.onTransactionInfo(target as TransactionDetailActivity, value as TransactionInfo?)
        }
    }
}
