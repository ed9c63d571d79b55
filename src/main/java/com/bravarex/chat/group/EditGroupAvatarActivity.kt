/*
 * Shows a group's avatar and, when editing is allowed, lets the user replace it with a camera
 * photo or a gallery pick. Both sources lead to the crop screen, and the cropped image is
 * compressed into a Pictures folder under the cache directory. The compressed result goes to
 * loading, success, error and empty actions bound to this activity. Route extras must be injected
 * before they are read. The view model's loading and avatarUrl streams drive the progress state
 * and the refreshed image, and onActivityResult chains camera, crop and compression in that order.
 */
package com.bravarex.chat.group

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.view.View
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.bravarex.chat.R
import com.bravarex.chat.biz.base.BizActivity
import com.bravarex.chat.biz.base.BizFileProvider
import com.bravarex.chat.databinding.ActivityEditGroupAvatarBinding
import com.bravarex.chat.widget.SelectPhotoDialog
import com.luck.picture.lib.PictureSelectionModel
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener
import com.yalantis.ucrop.UCrop
import com.seltavex.architecture.base.getInstance
import com.seltavex.architecture.ext.load
import com.seltavex.architecture.ext.toast
import com.seltavex.architecture.mvvm.Loading
import com.seltavex.architecture.util.isContent
import com.seltavex.architecture.util.other.BarUtils
import com.seltavex.architecture.util.toUri
import app.compress.ImageCompressBuilder
import app.ui.PictureImageEngine
import app.helper.ImageCropHelper
import app.listener.PhotoActionListener
import org.koin.androidx.viewmodel.ext.android.viewModel
import com.permissionx.guolindev.request.PermissionBuilder
import java.io.File

@Route(path = "/main/edit_group_avatar")
class EditGroupAvatarActivity : BizActivity() {

    @Autowired
    @JvmField
    var groupId: Long = 0
    /**
     * Decides whether the title bar's right button, the only entry to the photo options, is
     * visible; it defaults to false, so without the extra the avatar is view-only.
     */
    @Autowired
    @JvmField
    var canEdit: Boolean = false
    /**
     * The image first shown in pvImage; onAvatarUpdated later replaces it.
     */
    @Autowired
    @JvmField
    var avatar: String? = null

    /**
     * Supplied by Koin; initData subscribes to its loading and avatarUrl streams.
     */
    val viewModel: GroupViewModel by viewModel()

    private val binding by init { ActivityEditGroupAvatarBinding.inflate(layoutInflater) }

    override fun getRoot(): View = binding.root

    override fun setEvent() {
        binding.titleBar.setOnLeftClickListener {
            onBackPressedSupport()
        }
        // Only reachable when canEdit made the right button visible in initView.
        binding.titleBar.setOnRightClickListener {
            showOptions()
        }
    }

    override fun setSystemBar() {
        BarUtils.setStatusBarColor(this, ContextCompat.getColor(this, android.R.color.transparent), 0)
        // The status bar is transparent, so the title bar is pushed down by the bar's height to
        // keep it from being drawn underneath.
        BarUtils.addMarginTopEqualStatusBarHeight(this, binding.titleBar)
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
    }

    override fun initData() {
        // Both observers follow this activity's lifecycle and forward to the companion helpers.
        viewModel.loading.observe(this) { onLoadingChanged(this, it) }
        viewModel.avatarUrl.observe(this) { onAvatarUpdated(this, it) }
    }

    override fun initView() {
        // Must run before canEdit and avatar are read below; otherwise they are still false and
        // null.
        ARouter.getInstance().inject(this)
        binding.titleBar.setRightVisible(canEdit)
        binding.pvImage.load(avatar)
    }

    private fun showOptions() {
        SelectPhotoDialog.create(this, object : PhotoActionListener {
            override fun onTakePhoto() {
                val context = getInstance(this@EditGroupAvatarActivity)
                // Copied into a mutable set so the removals below leave the shared permission list
                // untouched.
                val permissions = HashSet(ImageCropHelper.cameraPermissions)
                val skippedPermissions = HashSet<String>()
                val requestBackgroundLocation: Boolean
                // ACCESS_BACKGROUND_LOCATION is requested separately on API 30+ and skipped below API 29
                if (permissions.contains("android.permission.ACCESS_BACKGROUND_LOCATION")) {
                    val sdkInt = Build.VERSION.SDK_INT
                    val targetSdkVersion = context.applicationInfo.targetSdkVersion
                    // Example: on an API 31 device with target 30, background location leaves the
                    // normal set and goes into the second set given to PermissionBuilder. On API
                    // 28 it is dropped and recorded as not requested. On API 29, or on a newer
                    // device with a lower target, it stays in the normal set.
                    if (sdkInt >= 30 && targetSdkVersion >= 30) {
                        permissions.remove("android.permission.ACCESS_BACKGROUND_LOCATION")
                        requestBackgroundLocation = true
                    } else {
                        if (sdkInt < 29) {
                            permissions.remove("android.permission.ACCESS_BACKGROUND_LOCATION")
                            skippedPermissions.add("android.permission.ACCESS_BACKGROUND_LOCATION")
                        }
                        requestBackgroundLocation = false
                    }
                } else {
                    requestBackgroundLocation = false
                }
                val request = PermissionBuilder(context, null, permissions,
                    if (requestBackgroundLocation) hashSetOf("android.permission.ACCESS_BACKGROUND_LOCATION") else HashSet())
                // Permissions dropped for old API levels are marked so the builder does not ask
                // for them.
                request.permissionsWontRequest.addAll(skippedPermissions)
                ImageCropHelper.configureRequest(request, getInstance(this@EditGroupAvatarActivity))
                // The camera opens only when every permission is granted, and a denial ends the
                // flow silently. The photo returns to onActivityResult under REQUEST_TAKE_PHOTO.
                request.request { allGranted, _, _ ->
                    if (allGranted) {
                        ImageCropHelper.takePhoto(this@EditGroupAvatarActivity, REQUEST_TAKE_PHOTO)
                    }
                }
            }

            override fun onAction() {
                //图片选择
                val model: PictureSelectionModel = PictureSelector.create(getInstance(this@EditGroupAvatarActivity))
                        .openGallery(PictureMimeType.ofImage())
                        .maxSelectNum(1)
                        .isCompress(false)
                        .isCamera(false)
                        .theme(R.style.chat_picture_style)
                // Double-checked creation of the shared engine, so concurrent callers build only
                // one instance.
                if (PictureImageEngine.instance == null) {
                    synchronized(PictureImageEngine::class.java) {
                        if (PictureImageEngine.instance == null) {
                            PictureImageEngine.instance = PictureImageEngine()
                        }
                    }
                }
                model.imageEngine(PictureImageEngine.instance)
                        .forResult(object : OnResultCallbackListener<LocalMedia?> {
                            override fun onResult(result: List<LocalMedia?>?) {
                                // At most one image can be chosen, so only the first entry
                                // matters; an empty or missing result, or one without a path, ends
                                // with a toast.
                                if (result.isNullOrEmpty()) {
                                    toast(R.string.chat_tips_img_not_exist)
                                    return
                                }
                                val media = result[0]
                                if (media?.path == null) {
                                    toast(R.string.chat_tips_img_not_exist)
                                    return
                                }

                                // A content URI goes to the cropper directly, while a plain file
                                // path is first turned into a URI through the app's FileProvider
                                // authority.
                                if (media.path.isContent) {
                                    ImageCropHelper.startImageCrop(this@EditGroupAvatarActivity, media.path.toUri())
                                } else {
                                    ImageCropHelper.startImageCrop(this@EditGroupAvatarActivity,
                                        File(media.path).toUri(getInstance(this@EditGroupAvatarActivity),
                                            BizFileProvider.getFileProviderAuthority(getInstance(this@EditGroupAvatarActivity)))
                                    )
                                }
                            }

                            // Closing the picker needs no handling.
                            override fun onCancel() {
                            }
                        })
            }
        }).show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A crop failure arrives with its own result code; a cancelled camera or crop screen is ignored.
        if (resultCode == UCrop.RESULT_ERROR) {
            val throwable = data?.getSerializableExtra(UCrop.EXTRA_ERROR)
            // The crop error's own message is shown if present, otherwise a generic failure text.
            toast(if (throwable is Throwable) {
                throwable.message ?: getString(R.string.chat_crop_fail_unknown)
            } else {
                getString(R.string.chat_crop_fail_unknown)
            })
        } else if (resultCode == RESULT_OK) {
            // Only results for the camera and crop request codes are handled; any other request
            // code is ignored.
            if (requestCode == REQUEST_TAKE_PHOTO) {
                //拍照完成回调
                val originUri = data?.getParcelableExtra<Uri>("result")
                if (originUri == null) {
                    toast(R.string.chat_tips_img_not_exist)
                    return
                }
                //剪切
                ImageCropHelper.startImageCrop(this, originUri)
            } else if (requestCode == UCrop.REQUEST_CROP) {
                //剪切完成回调
                val resultUri = data?.getParcelableExtra<Uri>(UCrop.EXTRA_OUTPUT_URI)
                // Without the cropped image's URI there is nothing to compress.
                if (resultUri == null) {
                    toast(R.string.chat_tips_img_not_exist)
                    return
                }
                val builder = ImageCompressBuilder(this).load(resultUri)
                //获取保存路径
                val outputFile = getExternalCacheDir() ?: cacheDir
                val saveFile = File(outputFile, "/Pictures").apply {
                    if (!exists()) {
                        mkdirs()
                    }
                }
                builder.targetDir(saveFile.absolutePath)
                // The compressor reports through these four actions; they must be set before start
                // is called.
                builder.compressObserver {
                    setOnLoading(ShowLoadingAction(this@EditGroupAvatarActivity))
                    setOnSuccess(UploadGroupAvatarAction(this@EditGroupAvatarActivity))
                    setOnError(AvatarUploadErrorAction(this@EditGroupAvatarActivity))
                    setOnEmpty(DismissAvatarEditAction(this@EditGroupAvatarActivity))
                }
                builder.start()
            }
        }
    }

    companion object {

        /**
         * Used for the camera request so its result can be told apart from UCrop.REQUEST_CROP.
         */
        const val REQUEST_TAKE_PHOTO = 100

        @JvmStatic
        fun onLoadingChanged(activity: EditGroupAvatarActivity, loading: Loading) {
            // Static bridge so the observer in initData can reach the activity's loading handling.
            activity.setupLoading(loading)
        }

        /** The new avatar was uploaded: tells so and shows it. */
        @JvmStatic
        fun onAvatarUpdated(activity: EditGroupAvatarActivity, avatar: String?) {
            activity.toast(R.string.chat_tip_avatar_edit_success)
            activity.binding.pvImage.load(avatar)
        }

    }
}
