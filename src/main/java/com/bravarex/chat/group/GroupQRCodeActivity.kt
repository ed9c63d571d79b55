/*
 * Shows a group's card with its avatar, name, group number and QR code, and lets the user copy the
 * number or save the card as an image. initView runs ARouter injection first so that groupInfo is
 * read from the intent. It then fills the views and builds the QR bitmap from the group's server,
 * gid and person address. Both taps go to onClick: copying writes to the clipboard, while saving
 * draws the card view into a bitmap for QRCodeViewModel.saveQrImage. onQrCodeLoaded turns a saved
 * uri, or null, into a toast.
 */
package com.bravarex.chat.group

import android.content.ClipData
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.view.View
import androidx.core.view.isVisible
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.bravarex.chat.R
import com.bravarex.chat.biz.base.BizActivity
import com.bravarex.chat.core.data.po.GroupInfo
import com.bravarex.chat.databinding.ActivityGroupQrCodeBinding
import com.bravarex.chat.vm.QRCodeViewModel
import com.seltavex.architecture.ext.getClipboardManager
import com.seltavex.architecture.ext.load
import com.seltavex.architecture.ext.toast
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.module.Constants
import app.net.connection.ObserverDispatcher
import qrcode.QrBitmapGenerator

/**
 * The QR card of a group: avatar, name, group number and a QR code that carries what
 * JoinGroupInfoActivity needs (server, groupId, inviterId). The card can be saved as an image.
 */
@Route(path = "/main/group_qrcode")
class GroupQRCodeActivity : BizActivity(), View.OnClickListener {

    private val binding: ActivityGroupQrCodeBinding by BizActivity.ViewBindingDelegate(ActivityGroupQrCodeBinding::class.java, this)

    private val viewModel by viewModel<QRCodeViewModel>()

    @Autowired
    @JvmField
    var groupInfo: GroupInfo? = null

    override fun getRoot(): View = binding.root

    override fun initView() {
        ARouter.getInstance().inject(this)
        // With no groupInfo the method stops here, so the layout keeps its default content and the
        // screen stays open.
        val group = groupInfo ?: return
        binding.ivAvatar.load(group.displayImage, R.drawable.contacts_avatar_placeholder)
        binding.tvGroupName.text = group.displayName
        binding.tvGroupUid.text = getString(R.string.contacts_group_mark_id, group.markId)
        // joinType 2 forbids joining, so the code is hidden behind the notice.
        val forbidJoin = group.joinType == 2
        binding.tvForbidJoin.isVisible = forbidJoin
        binding.ivGroupQr.isVisible = !forbidJoin
        binding.tipsTeamGroup.isVisible = group.groupType != 0
        val content = "${Constants.qrPrefix}&server=${Uri.encode(group.server?.address ?: "")}" +
            "&groupId=${group.gid}&inviterId=${group.person?.address ?: ""}"
        // The code is still generated when joinType 2 hides it.
        binding.ivGroupQr.setImageBitmap(QrBitmapGenerator.generate(content, 350))
    }

    override fun initData() {
        binding.ctbTitle.setOnLeftClickListener { onBackPressed() }
        viewModel.loading.observe(this) { setupLoading(it) }
        viewModel.uriLiveData.observe(this, ObserverDispatcher(this))
    }

    override fun setEvent() {
        binding.copyGroupNum.setOnClickListener(this)
        binding.ivSaveGroupQrcode.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.copy_group_num -> {
                // A null groupInfo or markId puts a clip whose text is null.
                getClipboardManager()?.setPrimaryClip(ClipData.newPlainText("GroupNum", groupInfo?.markId))
                toast(R.string.chat_copied)
            }
            R.id.iv_save_group_qrcode -> {
                val view = binding.rlShareView
                // The card must already be laid out, because a width or height of 0 makes
                // createBitmap throw. RGB_565 keeps no alpha, so transparent parts of the card do
                // not stay transparent.
                val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.RGB_565)
                view.draw(Canvas(bitmap))
                viewModel.saveQrImage(this, bitmap)
            }
        }
    }

    companion object {
        /** The saved card's uri; a null one means nothing was written. */
        @JvmStatic
        fun onQrCodeLoaded(target: GroupQRCodeActivity, uri: Uri?) {
            target.toast(if (uri != null) R.string.contacts_tips_qr_saved else R.string.chat_tips_img_not_exist)
        }
    }
}
