/*
 * Adapts one listener object to many UI callback interfaces: each secondary constructor stores its
 * host in target with a kind code, and each callback casts target back to the type it expects and
 * forwards the event. Only onItemClick(adapter, view, i) and onItemChildClick branch on kind; the
 * other callbacks assume a single host type, so an instance must be registered only for callbacks
 * matching its constructor, or the cast throws ClassCastException. The two picture callbacks hand
 * a method name, parameter types and arguments to TaskRunnable.callLibrary.
 */
package app.ui.callbacks

import app.tasks.TaskRunnable
import android.content.ClipData
import android.content.ClipboardManager
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.bravarex.chat.ui.ForwardCheckSendPermissionContinuation
import com.bravarex.chat.ui.ForwardSelectFragment
import com.bravarex.chat.ui.QRScanActivity
import com.bravarex.chat.ui.SearchOnlineActivity
import com.bravarex.chat.wallet.R
import com.bravarex.chat.wallet.data.bean.TransactionInfo
import com.bravarex.chat.wallet.ui.AssetsListFragment
import com.bravarex.chat.wallet.ui.coins.SearchCoinActivity
import com.bravarex.chat.wallet.ui.transactions.TransactionListFragment
import com.bravarex.chat.wallet.ui.transactions.TransferActivity
import com.bravarex.wallet.sdk.db.entity.Coin
import com.kongzue.dialogx.dialogs.MessageDialog
import com.luck.picture.lib.PictureExternalPreviewActivity
import com.luck.picture.lib.PicturePreviewActivity
import com.luck.picture.lib.PictureSelectorActivity
import com.luck.picture.lib.PictureSelectorPreviewWeChatStyleActivity
import com.luck.picture.lib.adapter.PictureWeChatPreviewGalleryAdapter
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.photoview.OnViewTapListener
import com.seltavex.architecture.ext.toast
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import app.wallet.listeners.DeleteCoinDialogListener
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.listener.OnItemLongClickListener
import com.kongzue.dialogx.interfaces.OnDialogButtonClickListener
import com.permissionx.guolindev.callback.RequestCallback
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import urlutil.UrlKeys
import java.util.Locale
import java.util.Objects

// Shared listener whose callbacks are routed to the target selected by [kind].
class MultiActionListener private constructor(
    val kind: Int,
    val target: Any
) : OnItemClickListener, RequestCallback, OnItemLongClickListener, OnItemChildClickListener,
    OnRefreshListener, OnViewTapListener, PictureWeChatPreviewGalleryAdapter.OnItemClickListener {

    /**
     * Works only for an instance built with the QRScanActivity constructor (kind 1); the granted
     * flag and both permission lists pass through unchanged.
     */
    override fun onResult(z: Boolean, list: List<String>, list1: List<String>) {
        QRScanActivity.onPermissionResult((target as QRScanActivity), z, list, list1)
    }

    /**
     * Works only for an instance built with the SearchCoinActivity constructor (kind 5).
     */
    override fun onRefresh(event: RefreshLayout) {
        SearchCoinActivity.onRefreshEvent((target as SearchCoinActivity), event)
    }

    /**
     * Kind 0 forwards to the tapped contact, kind 4 opens the tapped coin's detail screen, and
     * every other kind is treated as TransferActivity (kind 7).
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, i: Int) {
        when (kind) {
            0 -> {
                val fragment: ForwardSelectFragment = target as ForwardSelectFragment
                val contact = fragment.contactItems[i].contact
                // A contact of type 1 can take a forward only when its first server has a live
                // connection; an empty server list or no connection under that server's key shows
                // a toast and stops before anything is launched.
                if (contact.type == 1) {
                    val contacts = contact.serverList
                    if (contacts.isEmpty() || fragment.connectionManager.getConnection(
                            UrlKeys.keyOf(
                                contacts[0].address
                            )
                        ) == null
                    ) {
                        fragment.toast(com.bravarex.chat.R.string.chat_tips_can_not_forward_group_no_server)
                        return
                    }
                }
                val viewModel: ForwardSelectFragment.ForwardSelectViewModel =
                    fragment.viewModel
                Objects.requireNonNull<ForwardSelectFragment.ForwardSelectViewModel>(
                    viewModel
                )
                // Runs the permission check and send as a coroutine; if it throws, the handler
                // dismisses the forward dialog rather than leaving it open.
                viewModel.launch(
                    ForwardDismissExceptionHandler(
                        CoroutineExceptionHandler.Key,
                        viewModel
                    ),
                    block = ForwardCheckSendPermissionContinuation(
                        viewModel,
                        contact,
                        null
                    )
                )
                return
            }
            4 -> {
                val adapter2: BaseQuickAdapter<*, *> =
                    target as BaseQuickAdapter<*, *>
                // The row is read as a nullable Coin and passed as the serializable "coin" extra;
                // a row of any other type throws here.
                val obj = adapter2.data[i] as Coin?
                ARouter.getInstance().build("/wallet/asset_detail").withSerializable(
                    "coin",
                    obj
                ).navigation()
                return
            }
            else -> {
                TransferActivity.onItemClick((target as TransferActivity), adapter, view, i)
                return
            }
        }
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, i: Int) {
        // Kind 2 routes to SearchOnlineActivity; every other kind is treated as
        // TransactionListFragment (kind 6).
        if (kind != 2) {
            val fragment: TransactionListFragment = target as TransactionListFragment
            var str: String? = null
            // Only the copy-address button reacts; taps on other child views are ignored.
            if (view.id == R.id.iv_copy_addr) {
                val obj = fragment.mAdapter
                val item = obj.data[i] as TransactionInfo
                var from: String? = item.from
                val lowerCase = item.from.lowercase(Locale.ROOT)
                val accountCoin = fragment.coin
                if (accountCoin != null) {
                    str = accountCoin.address
                }
                val lowerCase2 = str?.lowercase(Locale.ROOT)
                // Copies the counterparty: if the sender equals the wallet's own address ignoring
                // case, the recipient is copied instead. Example: from "ABC" with coin address
                // "abc" copies to; with no coin the address is null and never matches, so from is
                // copied.
                if (lowerCase == lowerCase2) {
                    from = item.to
                }
                // "clipboard" is the Context.CLIPBOARD_SERVICE name; a null service fails with the
                // given message before the cast.
                val systemService = fragment.requireContext().getSystemService("clipboard")
                Objects.requireNonNull<Any?>(
                    systemService,
                    "null cannot be cast to non-null type android.content.ClipboardManager"
                )
                val clipboardManager = systemService as ClipboardManager
                clipboardManager.setPrimaryClip(ClipData.newPlainText("address", from))
                fragment.toast(R.string.wallet_addr_copied)
            }
        } else {
            SearchOnlineActivity.onOptionClick(
                (target as SearchOnlineActivity),
                adapter,
                view,
                i
            )
        }
    }

    /**
     * Works only for an instance built with the AssetsListFragment constructor (kind 3); asks for
     * confirmation before deleting the long-pressed coin.
     */
    override fun onItemLongClick(adapter: BaseQuickAdapter<*, *>, view: View, i: Int): Boolean {
        val fragment = target as AssetsListFragment
        val dialog = MessageDialog.build()
        dialog.setTitle(fragment.getString(R.string.wallet_tips))
        dialog.setMessage(fragment.getString(R.string.wallet_confirm_delete))
        dialog.setOkButton(fragment.getString(R.string.ok))
        dialog.setCancelButton(fragment.getString(R.string.cancel))
        @Suppress("UNCHECKED_CAST")
        dialog.setOkButtonClickListener(DeleteCoinDialogListener(dialog, fragment, i) as OnDialogButtonClickListener<MessageDialog>)
        dialog.show()
        // Returning true consumes the long press so it is not treated as a normal click as well.
        return true
    }

    /**
     * The kind codes set by these constructors are the values onItemClick and onItemChildClick
     * switch on.
     */
    constructor(fragment: ForwardSelectFragment) : this(0, fragment)

    constructor(activity: QRScanActivity) : this(1, activity)

    constructor(activity: SearchOnlineActivity) : this(2, activity)

    constructor(fragment: AssetsListFragment) : this(3, fragment)

    constructor(adapter: BaseQuickAdapter<*, *>) : this(4, adapter)

    constructor(activity: SearchCoinActivity) : this(5, activity)

    constructor(fragment: TransactionListFragment) : this(6, fragment)

    constructor(activity: TransferActivity) : this(7, activity)

    constructor(adapter: PictureExternalPreviewActivity.SimpleFragmentAdapter) : this(9, adapter)

    constructor(activity: PicturePreviewActivity) : this(10, activity)

    constructor(pictureSelectorActivity: PictureSelectorActivity) : this(
        11,
        pictureSelectorActivity
    )

    constructor(activity: PictureSelectorPreviewWeChatStyleActivity) : this(
        12,
        activity
    )

    /**
     * Works only for an instance built with the PictureSelectorPreviewWeChatStyleActivity
     * constructor (kind 12); the parameter-type array must line up with the three arguments that
     * follow it.
     */
    override fun onItemClick(i: Int, media: LocalMedia, view: View) {
        TaskRunnable.callLibrary(PictureSelectorPreviewWeChatStyleActivity::class.java, "lambda\$initWidgets\$0", target as PictureSelectorPreviewWeChatStyleActivity,
            arrayOf(Int::class.javaPrimitiveType!!, LocalMedia::class.java, View::class.java), i, media, view)
    }

    /**
     * Works only for an instance built with the SimpleFragmentAdapter constructor (kind 9);
     * forwards the tapped view and both tap coordinates in the same way.
     */
    override fun onViewTap(view: View, f1: Float, f2: Float) {
        TaskRunnable.callLibrary(PictureExternalPreviewActivity.SimpleFragmentAdapter::class.java, "lambda\$instantiateItem\$0", target as PictureExternalPreviewActivity.SimpleFragmentAdapter,
            arrayOf(View::class.java, Float::class.javaPrimitiveType!!, Float::class.javaPrimitiveType!!), view, f1, f2)
    }
}
