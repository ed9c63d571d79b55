/*
 * Builds the search screen: a card showing the signed-in account, a "search friends" entry, and a
 * list of option rows that each open a route or run an action. Setup creates the adapter from the
 * lazily built option list. Click handlers set up in initView and setEvent pass the activity into
 * static companion functions. onOptionClick reads the row's route or action from that same list by
 * adapter position. Tapping the account card opens a bottom sheet with the token as a QR code and
 * a copy button.
 */
package com.bravarex.chat.ui

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.app.ActivityOptionsCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bravarex.chat.R
import com.bravarex.chat.biz.base.BizActivity
import com.bravarex.chat.databinding.ActivitySearchOnlineBinding
import com.bravarex.chat.databinding.DialogSessionQrBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.module.Constants
import format.AccountFormatter
import org.koin.android.ext.android.inject
import qrcode.QrBitmapGenerator
import chat.session.LoginController
import java.io.Serializable

@Route(path = "/main/search_online")
class SearchOnlineActivity : BizActivity() {

    /**
     * The controller is resolved on first use without locking; the reads shown come from view
     * setup and click handlers.
     */
    private val loginController: LoginController by inject(mode = LazyThreadSafetyMode.NONE)

    private val binding by BizActivity.BindingDelegate(ActivitySearchOnlineBinding::class.java, this)

    override fun getRoot(): View = binding.root

    private lateinit var mAdapter: BaseQuickAdapter<SearchOptionBean, BaseViewHolder>

    /**
     * The list is lazy because getString needs the activity's resources, and initView is the first
     * place it is read. onOptionClick indexes this list by adapter position, so it and the
     * adapter's rows must stay in the same order.
     */
    private val options by lazy {
        arrayOf(
            SearchOptionBean(
                R.drawable.ic_search_scan,
                getString(R.string.chat_action_search_scan),
                getString(R.string.chat_action_search_scan_tips),
                Pair<String, Bundle?>("/main/qr_scan", null)
            )
        ).toMutableList()
    }

    override fun initView() {
        // A null token is formatted as an empty string rather than skipping the text.
        binding.tvMyAccount.text = getString(
            R.string.chat_tips_search_my_account,
            AccountFormatter.format(loginController.getToken() ?: "")
        )

        binding.rvSearchOptions.layoutManager = LinearLayoutManager(this)
        mAdapter = object: BaseQuickAdapter<SearchOptionBean, BaseViewHolder>(R.layout.item_search_option, options) {
            override fun convert(holder: BaseViewHolder, item: SearchOptionBean) {
                holder.setImageResource(R.id.iv_icon, item.icon)
                holder.setText(R.id.tv_name, item.name)
                holder.setText(R.id.tv_sub_name, item.subname)
            }
        }
        // Clicks are registered on the row's rl_container child, the only view id that
        // onOptionClick handles; other ids fall through and do nothing.
        mAdapter.addChildClickViewIds(R.id.rl_container)
        mAdapter.setOnItemChildClickListener { adapter, view, position -> onOptionClick(this, adapter, view, position) }
        binding.rvSearchOptions.adapter = mAdapter
    }

    override fun setEvent() {
        binding.ctbTitle.setOnLeftClickListener {
            onBackPressedSupport()
        }
        // The tapped view is passed on as the shared element for the transition into user search.
        binding.llSearchFriends.setOnClickListener { openSearchUser(this, it) }
        binding.llMyAccount.setOnClickListener { onViewClicked(this, it) }
    }

    override fun initData() {

    }

    // 显示二维码的BottomSheet的方法
    private fun showQrCodeSheet() {
        val dialog = BottomSheetDialog(this, R.style.BottomSheetDialog)
        val qrBinding = DialogSessionQrBinding.inflate(layoutInflater)
        dialog.setContentView(qrBinding.root)

        // The same token shown on the account card is encoded here, after the QR prefix constant.
        val address = loginController.getToken() ?: ""
        val qrContent = "${Constants.QR_PREFIX}$address"

        val qrBitmap = QrBitmapGenerator.generate(qrContent, 340)
        qrBinding.ivQrCode.setImageBitmap(qrBitmap)
        // Long addresses keep the first 6 and last 5 characters, so "abcdefghijkl" (12) becomes
        // "abcdef...hijkl". The > 10 check means the two parts never overlap.
        qrBinding.tvAddress.text = if (address.length > 10) {
            "${address.substring(0, 6)}...${address.substring(address.length - 5)}"
        } else {
            address
        }

        // 设置按钮监听器
        qrBinding.btnCopy.setOnClickListener {
            // The full, untruncated address is copied, not the shortened text on screen.
            copyAddress(this, address, qrBinding, it)
        }
        qrBinding.ivClose.setOnClickListener {
            dialog.dismiss()
        }

        // A new dialog and QR bitmap are built on each tap; no reference to the dialog is kept.
        dialog.show()
    }

    /**
     * When both route and action are set, onOptionClick uses only the route.
     */
    data class SearchOptionBean(
        val icon: Int,
        val name: String,
        var subname: String,
        val route: Pair<String, Bundle?>? = null,
        val action: (() -> Unit)? = null
    ) : Serializable

    companion object {
        /** A tapped option row opens its route, or runs its action. */
        @JvmStatic
        fun onOptionClick(activity: SearchOnlineActivity, adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
            when (view.id) {
                R.id.rl_container -> {
                    // The position comes straight from the adapter and is used to index options.
                    val route = activity.options[position].route
                    if (route != null) {
                        ARouter.getInstance().build(route.first).with(route.second).navigation()
                    } else {
                        activity.options[position].action?.invoke()
                    }
                }
            }
        }

        /** The option sheet's cancel button closes the sheet. */
        @JvmStatic
        fun dismissDialog(dialog: BottomSheetDialog, view: View) {
            dialog.dismiss()
        }

        /** "Search friends" opens the user search, the search field sliding over from [view]. */
        @JvmStatic
        fun openSearchUser(activity: SearchOnlineActivity, view: View?) {
            // A null view falls back to the search-friends row. The "searchView" name has to match
            // the transition name of the shared view on the target screen for the animation to
            // run.
            val shared = view ?: activity.binding.llSearchFriends
            ARouter.getInstance().build("/main/search_user")
                .withOptionsCompat(ActivityOptionsCompat.makeSceneTransitionAnimation(activity, shared, "searchView"))
                .navigation(activity)
        }

        /** "My account" shows the own QR code sheet. */
        @JvmStatic
        fun onViewClicked(activity: SearchOnlineActivity, view: View) {
            // 显示QRCode弹窗
            activity.showQrCodeSheet()
        }

        /**
         * Puts the full address on the clipboard with the label "address". The copy button then
         * shows the "copied" text for as long as the sheet is open.
         */
        @JvmStatic
        fun copyAddress(activity: SearchOnlineActivity, address: String, qrBinding: DialogSessionQrBinding, v: View) {
            val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clip = ClipData.newPlainText("address", address)
            clipboard.setPrimaryClip(clip)
            qrBinding.btnCopy.text = activity.getString(com.bravarex.chat.R.string.chat_copied)
        }
    }
}
