package com.bravarex.chat.ui

import android.content.ClipData
import android.view.View
import app.session.data.ServerConfig
import com.alibaba.android.arouter.facade.annotation.Route
import com.bravarex.chat.R
import com.bravarex.chat.biz.base.BizActivity
import com.bravarex.chat.databinding.ActivityFeedbackBinding
import com.seltavex.architecture.ext.getClipboardManager
import com.seltavex.architecture.ext.toast
import qrcode.QrBitmapGenerator

/**
 * Feedback (/main/feedback): the account's id as text and as a QR code, for the user to hand to
 * whoever takes the report; a tap on "copy" puts the id on the clipboard.
 */
@Route(path = "/main/feedback")
class FeedbackActivity : BizActivity() {
    private val binding by viewBinding<ActivityFeedbackBinding>()

    /** The logged-in account's id (its address); empty before a login. */
    val uid: String get() = ServerConfig.getInstance().uid

    override fun getRoot(): View = binding.root

    override fun initView() {
        binding.ctbTitle.setTitle(getString(R.string.account_feedback_title))
        binding.tvUid.text = uid
        if (uid.isNotEmpty()) binding.ivMyQr.setImageBitmap(QrBitmapGenerator.generate(uid, 350))
    }

    override fun initData() {
    }

    override fun setEvent() {
        binding.ctbTitle.setOnLeftClickListener { onBackPressed() }
        binding.tvCopyAddress.setOnClickListener { onViewClicked(this, it) }
    }

    companion object {
        @JvmStatic
        fun onViewClicked(activity: FeedbackActivity, view: View?) {
            when (view?.id) {
                R.id.tv_copy_address -> {
                    getClipboardManager(activity)?.setPrimaryClip(ClipData.newPlainText("Address", activity.uid))
                    activity.toast(R.string.chat_tips_copy_address)
                }
            }
        }
    }
}
