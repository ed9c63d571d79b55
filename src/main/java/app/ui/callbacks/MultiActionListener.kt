package app.ui.callbacks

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
import com.luck.picture.lib.listener.OnQueryDataResultListener
import com.luck.picture.lib.photoview.OnViewTapListener
import com.seltavex.architecture.ext.toast
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import app.wallet.listeners.DeleteCoinDialogListener
import org.web3j.protocol.core.filters.Callback
import org.web3j.protocol.rx.JsonRpc2_0Rx
import java.util.Locale
import java.util.Objects

// Shared listener whose callbacks are routed to the target selected by [kind].
class MultiActionListener private constructor(
    val kind: Int,
    val target: Any
) : p1.b_2, i9.c_2, p1.a_2, p1.d_2,
    aa.e_2, x8.d_2.b_2, OnViewTapListener, OnQueryDataResultListener<LocalMedia>,
    PictureWeChatPreviewGalleryAdapter.OnItemClickListener, Callback<Any?>, ha.c_2 {

    override fun d(z: Boolean, list: List<*>, list1: List<*>) {
        QRScanActivity.onPermissionResult((target as QRScanActivity), z, list, list1)
    }

    override fun h(event: y9.f_2) {
        SearchCoinActivity.onRefreshEvent((target as SearchCoinActivity), event)
    }

    override fun e(adapter: BaseQuickAdapter<*, *>, view: View, i: Int) {
        // Kind 0 is forwarding and kind 4 the coin adapter; any other kind is cast to
        // TransferActivity, so register this callback only for kinds 0, 4 and 7.
        when (kind) {
            0 -> {
                val fragment: ForwardSelectFragment = target as ForwardSelectFragment
                val contact = fragment.contactItems[i].contact
                // A type 1 contact needs a first server with an open connection; otherwise show a
                // toast and stop before any send.
                if (contact.type == 1) {
                    val contacts = contact.serverList
                    if (contacts.isEmpty() || fragment.connectionManager.getConnection(
                            u3.a_2.b(
                                contacts[0].address
                            )
                        ) == null
                    ) {
                        fragment.toast(com.bravarex.chat.R.string.chat_tips_can_not_forward_group_no_server)
                        return
                    }
                }
                val viewModel: ForwardSelectFragment.ForwardSelectViewModel =
                    fragment.getViewModel()
                Objects.requireNonNull<ForwardSelectFragment.ForwardSelectViewModel>(
                    viewModel
                )
                // Failures in the permission check dismiss the view model instead of propagating.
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
                // The item may be null; it is passed unchanged as the "coin" extra.
                val obj = adapter2.data[i] as Coin?
                x.a_2.c().b("/wallet/asset_detail").withSerializable(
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

    override fun i(adapter: BaseQuickAdapter<*, *>, view: View, i: Int) {
        // Kind 2 goes to SearchOnlineActivity; every other kind treats the target as
        // TransactionListFragment.
        if (kind != 2) {
            val fragment: TransactionListFragment = target as TransactionListFragment
            var str: String? = null
            // Clicks on other child views are ignored.
            if (view.id == R.id.iv_copy_addr) {
                val obj = fragment.mAdapter
                val item = obj.data[i] as TransactionInfo
                var from: String? = item.from
                // Addresses are compared case-insensitively. If the sender is this account, the
                // counterparty is copied: from "0xAbC" with account "0xabc" copies item.to. With
                // no coin, from is copied.
                val lowerCase = item.from.lowercase(Locale.ROOT)
                val accountCoin = fragment.coin
                if (accountCoin != null) {
                    str = accountCoin.address
                }
                val lowerCase2 = str?.lowercase(Locale.ROOT)
                if (lowerCase == lowerCase2) {
                    from = item.to
                }
                // getSystemService may return null; requireNonNull turns that into an NPE with the
                // cast message.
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

    override fun b(adapter: BaseQuickAdapter<*, *>, view: View, i: Int): Boolean {
        val fragment = target as AssetsListFragment
        val dialog = MessageDialog()
        dialog.B = fragment.getString(R.string.wallet_tips)
        dialog.M()
        dialog.C = fragment.getString(R.string.wallet_confirm_delete)
        dialog.M()
        dialog.D = fragment.getString(R.string.ok)
        dialog.M()
        dialog.E = fragment.getString(R.string.cancel)
        dialog.M()
        // The deletion itself runs in this listener, with the long-pressed position.
        dialog.I = DeleteCoinDialogListener(dialog, fragment, i)
        dialog.N()
        // Returning true marks the event as handled.
        return true
    }

    /**
     * The event payload must be a String.
     */
    override fun onEvent(o: Any?) {
        (target as ea.b_2).b(o as String)
    }

    override fun onComplete(list: List<LocalMedia>, i: Int, z: Boolean) {
        // Kind 10 goes to PicturePreviewActivity; every other kind goes to
        // PictureSelectorActivity.
        if (kind == 10) {
            PicturePreviewActivity.f(
                (target as PicturePreviewActivity),
                list,
                i,
                z
            )
            return
        }
        PictureSelectorActivity.l(
            (target as PictureSelectorActivity),
            list,
            i,
            z
        )
    }

    /**
     * Each constructor fixes kind for its target type; the callback methods branch on these
     * numbers and cast target to match.
     */
    constructor(fragment: ForwardSelectFragment) : this(0, fragment)

    constructor(activity: QRScanActivity) : this(1, activity)

    constructor(activity: SearchOnlineActivity) : this(2, activity)

    constructor(fragment: AssetsListFragment) : this(3, fragment)

    constructor(adapter: BaseQuickAdapter<*, *>) : this(4, adapter)

    constructor(activity: SearchCoinActivity) : this(5, activity)

    constructor(fragment: TransactionListFragment) : this(6, fragment)

    constructor(activity: TransferActivity) : this(7, activity)

    constructor(activity: w8.e_2) : this(8, activity)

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

    constructor(activity: ea.b_2) : this(13, activity)

    constructor(activity: JsonRpc2_0Rx) : this(14, activity)

    override fun onItemClick(i: Int, media: LocalMedia, view: View) {
        PictureSelectorPreviewWeChatStyleActivity.i(
            (target as PictureSelectorPreviewWeChatStyleActivity),
            i,
            media,
            view
        )
    }

    override fun onViewTap(view: View, f1: Float, f2: Float) {
        PictureExternalPreviewActivity.SimpleFragmentAdapter.a(
            (target as PictureExternalPreviewActivity.SimpleFragmentAdapter),
            view,
            f1,
            f2
        )
    }
}
