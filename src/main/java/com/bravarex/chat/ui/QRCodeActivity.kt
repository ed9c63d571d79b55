/*
 * Screen routed at /main/qr_code that shows a user's avatar, name, uid and a QR code built from
 * that uid, and lets the uid be copied to the clipboard. Intent extras are injected at the start
 * of initView, before channelType is read. With channelType 0, the view model's current-user
 * stream drives showUserInfo, which also stores the uid in content, the field the copy button
 * reads. For every channel type, the loading stream is forwarded to the base class's setupLoading.
 */
package com.bravarex.chat.ui

import android.content.ClipData
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.bravarex.chat.R
import com.bravarex.chat.biz.base.BizActivity
import com.bravarex.chat.databinding.ActivityQrCodeBinding
import com.bravarex.chat.vm.QRCodeViewModel
import com.seltavex.architecture.ext.getClipboardManager
import com.seltavex.architecture.ext.load
import com.seltavex.architecture.ext.toast
import com.seltavex.architecture.mvvm.Loading
import com.seltavex.architecture.util.other.BarUtils
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.module.Constants
import chat.session.UserInfo
import qrcode.QrBitmapGenerator

@Route(path = "/main/qr_code", extras = 1)
class QRCodeActivity : BizActivity(), View.OnClickListener {

    private val binding: ActivityQrCodeBinding by BizActivity.ViewBindingDelegate(ActivityQrCodeBinding::class.java, this)

    private val viewModel by viewModel<QRCodeViewModel>()

    @Autowired
    @JvmField
    var channelType: Int = 0

    @Autowired
    @JvmField
    var content: String? = null

    override fun getRoot(): View = binding.root

    override fun initData() {
        binding.ctbTitle.setOnLeftClickListener { onBackPressed() }
    }

    override fun initView() {
        // Must run before the when below; otherwise channelType still holds its default 0 instead
        // of the extra's value.
        ARouter.getInstance().inject(this)
        // Only 0 has a branch; any other value leaves the title, tips, user details and QR image
        // unset.
        when (channelType) {
            0 -> {
                binding.ctbTitle.setTitle(getString(R.string.chat_title_my_qr_code))
                viewModel.current.observe(this) { showUserInfo(it) }
                binding.tvTips.text = getString(R.string.chat_tips_qr_code_friend, getString(R.string.app_name))
            }
        }
        viewModel.loading.observe(this) { showLoading(it) }
    }

    override fun setEvent() {
        binding.tvCopyAddress.setOnClickListener(this)
    }

    override fun setSystemBar() {
        val resources = resources
        BarUtils.setStatusBarColor(this, resources.getColor(R.color.biz_color_primary), 0)
        BarUtils.setStatusBarLightMode(this, true)
        val window = window
        if (window != null) {
            window.navigationBarColor = resources.getColor(R.color.biz_color_primary)
        }
    }

    private fun showUserInfo(user: UserInfo) {
        binding.ivAvatar.load(user.avatar)
        binding.tvName.text = user.nickname
        binding.tvUid.text = user.uid
        // Replaces any injected content, so the copy button copies this uid.
        content = user.uid
        val stringBuilder = StringBuilder()
        stringBuilder.append(Constants.qrPrefix).append(user.uid)
        // Encodes Constants.qrPrefix followed directly by the uid, with no separator added here,
        // and passes 350 to the generator.
        binding.ivMyQr.setImageBitmap(QrBitmapGenerator.generate(stringBuilder.toString(), 350))
    }

    companion object {
        /** The current user arrived: shows them and their QR code; nobody (logged out) changes nothing. */
        @JvmStatic
        fun showUserInfo(activity: QRCodeActivity, user: UserInfo?) {
            user?.let { activity.showUserInfo(it) }
        }

        @JvmStatic
        fun showLoading(activity: QRCodeActivity, loading: Loading) = activity.showLoading(loading)
    }

    private fun showLoading(loading: Loading) {
        setupLoading(loading)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_copy_address -> {
                // content is null if no user has arrived and no extra was given.
                val adrdData = ClipData.newPlainText("Address", content)
                val clipboard = getClipboardManager()
                clipboard?.setPrimaryClip(adrdData)
                // The toast shows even when no clipboard manager was returned and nothing was
                // copied.
                toast(R.string.chat_tips_copy_address)
            }
        }
    }
}
