/*
 * Shows a QR code and the text of a fixed download link. The user can copy the link, open it in a
 * Custom Tab, copy the routed content string, or save the share panel as an image. initView
 * overwrites downloadUrl before drawing the QR code and label, and it observes the view model's
 * loading state and saved-image results. setEvent wires the clickable views to onClick. Saving
 * renders rlShareView into a bitmap and passes it to QRCodeViewModel.saveQrImage, either directly
 * or after a storage permission request whose outcome goes through onStoragePermissionResult.
 */
package com.bravarex.chat.ui

import com.seltavex.architecture.mvvm.Loading
import app.listeners.ObserverAdapter
import android.content.ClipData
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Build
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.bravarex.chat.R
import com.bravarex.chat.biz.base.BizActivity
import com.bravarex.chat.databinding.ActivityDownloadBinding
import com.bravarex.chat.vm.QRCodeViewModel
import com.seltavex.architecture.ext.getClipboardManager
import com.seltavex.architecture.ext.toast
import com.seltavex.architecture.util.isAndroidQ
import com.seltavex.architecture.util.other.BarUtils
import org.koin.androidx.viewmodel.ext.android.viewModel
import com.permissionx.guolindev.PermissionX
import qrcode.QrBitmapGenerator
import router.RouterProvider
import app.helper.BizUtils.buildCustomTabsIntent

@Route(path = "/main/download")
class DownloadActivity : BizActivity(), View.OnClickListener {

    /**
     * Filled by router injection in initView; the copy-address action puts it on the clipboard,
     * and it stays null if nothing was routed.
     */
    @Autowired
    @JvmField
    var content: String? = null
    /**
     * initView overwrites this before it feeds the QR image, the label and the click actions.
     */
    private var downloadUrl = "url"
    private val bindingDelegate = BizActivity.ViewBindingDelegate(ActivityDownloadBinding::class.java, this)
    private val binding by bindingDelegate
    private val viewModel by viewModel<QRCodeViewModel>()

    override fun getRoot(): View = binding.root

    override fun initData() {
        binding.titleBar.setOnLeftClickListener { onBackPressed() }
    }

    override fun initView() {
        RouterProvider.get().inject(this)
        downloadUrl = "https://download.example"
        binding.titleBar.setTitle(getString(R.string.chat_account_menu_share))
        // The QR image encodes downloadUrl, so the assignment above must come before this line.
        binding.ivMyQr.setImageBitmap(QrBitmapGenerator.generate(downloadUrl, 350))
        binding.tvDownloadUrl.text = downloadUrl
        viewModel.loading.observe(this) { loading ->
            setupLoading(loading)
        }
        // Saved-image results reach the activity through ObserverAdapter, which is bound to this
        // activity.
        viewModel.uriLiveData.observe(this, ObserverAdapter(this))
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_download_url -> {
                // Copying the link also shows a toast and then opens the same link in a Custom
                // Tab.
                val clipData = ClipData.newPlainText("DownloadUrl", downloadUrl)
                getClipboardManager(this)?.setPrimaryClip(clipData)
                toast(R.string.chat_tips_copy_download_url)
                buildCustomTabsIntent(this).launchUrl(this, Uri.parse(downloadUrl))
            }
            R.id.tv_copy_address -> {
                val clipData = ClipData.newPlainText("Address", content)
                getClipboardManager(this)?.setPrimaryClip(clipData)
                toast(R.string.chat_tips_copy_address)
            }
            R.id.ll_share_chat33 -> {
            }
            R.id.ll_download_now -> {
                buildCustomTabsIntent(this).launchUrl(this, Uri.parse(downloadUrl))
            }
            R.id.ll_save -> {
                // When isAndroidQ() holds, the image is saved at once. Otherwise
                // WRITE_EXTERNAL_STORAGE is requested first, and the save runs only if every
                // requested permission is granted.
                if (isAndroidQ()) {
                    viewModel.saveQrImage(this, shareBitmap)
                } else {
                    val permissionList = arrayListOf("android.permission.WRITE_EXTERNAL_STORAGE")
                    val normalPermissions = HashSet(permissionList)
                    val permissionsWontRequest = HashSet<String>()
                    // 后台定位权限需按系统版本单独处理
                    val requireBackgroundLocation: Boolean
                    if (normalPermissions.contains("android.permission.ACCESS_BACKGROUND_LOCATION")) {
                        val sdkInt = Build.VERSION.SDK_INT
                        val targetSdkVersion = applicationInfo.targetSdkVersion
                        if (sdkInt >= 30 && targetSdkVersion >= 30) {
                            normalPermissions.remove("android.permission.ACCESS_BACKGROUND_LOCATION")
                            requireBackgroundLocation = true
                        } else {
                            if (sdkInt < 29) {
                                normalPermissions.remove("android.permission.ACCESS_BACKGROUND_LOCATION")
                                permissionsWontRequest.add("android.permission.ACCESS_BACKGROUND_LOCATION")
                            }
                            requireBackgroundLocation = false
                        }
                    } else {
                        requireBackgroundLocation = false
                    }
                    // Only what is left in normalPermissions is requested. The callback ignores
                    // the granted and denied lists, so only allGranted decides the outcome.
                    val permissionRequest = PermissionX.init(this).permissions(normalPermissions.toList())
                    permissionRequest.request { allGranted, _, _ -> onStoragePermissionResult(allGranted) }
                }
            }
        }
    }

    override fun setEvent() {
        // The address copy control is invisible but still takes up its layout space, and it still
        // gets a listener below.
        binding.tvCopyAddress.visibility = View.INVISIBLE
        binding.tvDownloadUrl.visibility = View.VISIBLE
        binding.tvDownloadUrl.setOnClickListener(this)
        binding.tvCopyAddress.setOnClickListener(this)
        binding.llShareChat.setOnClickListener(this)
        binding.llSave.setOnClickListener(this)
        binding.llDownloadNow.setOnClickListener(this)
    }

    override fun setSystemBar() {
        BarUtils.setStatusBarColor(this, resources.getColor(R.color.biz_color_primary_dark), 0)
        BarUtils.setStatusBarLightMode(this, true)
        window?.navigationBarColor = resources.getColor(R.color.biz_color_primary)
    }

    /**
     * Each read makes a new bitmap the size of rlShareView and draws the view into it; RGB_565 has
     * no alpha channel. createBitmap rejects a zero width or height, so this must only be read
     * after the view has been laid out.
     */
    private val shareBitmap: Bitmap
        get() {
            // 1.构建Bitmap
            val bitmap = Bitmap.createBitmap(
                binding.rlShareView.width,
                binding.rlShareView.height,
                Bitmap.Config.RGB_565
            )
            // 2.构建Canvas，将当前视图的内容画到Canvas上，对应的bitmap的内存区域也会被填充
            val canvas = Canvas(bitmap)
            binding.rlShareView.draw(canvas)

            return bitmap
        }

    private fun onStoragePermissionResult(allGranted: Boolean) {
        // On a grant the same path as the no-permission branch runs; a denial only shows a toast.
        if (allGranted) {
            viewModel.saveQrImage(this, shareBitmap)
        } else {
            toast(com.bravarex.chat.biz.R.string.biz_permission_not_granted)
        }
    }

    /**
     * Static entry points that take the activity as a parameter and pass the call on to it.
     */
    companion object {
        @JvmStatic
        fun onStoragePermissionResult(activity: DownloadActivity, allGranted: Boolean, grantedList: List<String>, deniedList: List<String>) =
            activity.onStoragePermissionResult(allGranted)

        @JvmStatic
        fun onLoadingChanged(activity: DownloadActivity, loading: Loading?) {
            // A null loading value returns early, so the loading display keeps its current state.
            activity.setupLoading(loading ?: return)
        }

        /** The saved image's uri, or null when the save produced no image. */
        @JvmStatic
        fun onImageSaveResult(activity: DownloadActivity, uri: Uri?) =
            activity.toast(if (uri != null) R.string.chat_tips_img_saved else R.string.chat_tips_img_not_exist)
    }
}
