/*
 * Lets the user replace their avatar. The title bar's right button opens a photo dialog, which
 * asks for storage or camera permission before opening the gallery picker or the camera flow.
 * Results come back through onActivityResult: a taken photo's Uri is handed to ImageCropHelper for
 * cropping, and the cropped Uri is compressed into a cache folder, with each compression stage
 * passed to its own action object. initData observes the view model's loading and path data, and
 * the companion's static helpers let outside callbacks set the loading state or show the saved
 * avatar.
 */
package com.bravarex.chat.ui

import com.seltavex.architecture.mvvm.Loading
import app.listeners.ObserverAdapter
import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.WindowManager
import androidx.camera.core.impl.utils.futures.a_2
import androidx.core.content.ContextCompat
import app.compress.ImageCompressBuilder
import app.ui.PictureImageEngine
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import app.helper.ImageCropHelper
import app.listener.PhotoActionListener
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.bravarex.chat.R
import com.bravarex.chat.biz.base.BizActivity
import com.bravarex.chat.databinding.ActivityEditAvatarBinding
import com.bravarex.chat.vm.AccountViewModel
import com.bravarex.chat.widget.SelectPhotoDialog
import com.permissionx.guolindev.PermissionX
import com.yalantis.ucrop.UCrop
import com.seltavex.architecture.base.getInstance
import com.seltavex.architecture.ext.load
import com.seltavex.architecture.ext.toast
import com.seltavex.architecture.util.other.BarUtils
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.io.File

@Route(path = "/main/edit_avatar")
class EditAvatarActivity : BizActivity() {

    val viewModel: AccountViewModel by viewModel()
    private val binding: ActivityEditAvatarBinding by init { ActivityEditAvatarBinding.inflate(layoutInflater) }

    /**
     * Stays set until deleteTempFile removes its content through the content resolver and resets
     * it to null. It is internal, so other code in the module can reach it.
     */
    internal var tempUri: Uri? = null

    /**
     * Filled from the route's extras by the ARouter inject call in initView, and null until that
     * call runs.
     */
    @JvmField
    @Autowired
    var avatar: String? = null

    override fun getRoot(): View = binding.root

    override fun initData() {
        viewModel.loading.observe(this) { setupLoading(it) }
        viewModel.pathLiveData.observe(this, ObserverAdapter(this))
    }

    override fun initView() {
        // Must come before the load below, otherwise avatar is still null when the image is
        // loaded.
        ARouter.getInstance().inject(this)
        binding.pvImage.load(avatar, R.mipmap.default_avatar_round)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_OK results are dispatched by request code. A UCrop error result is handled
        // in the else branch, and any other result code, such as a cancel, is ignored.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                REQUEST_TAKE_PHOTO -> {
                    // If no Uri is stored under the "result" key, handling ends with a toast and
                    // the crop is never started.
                    val outputUri = data?.getParcelableExtra<Uri>("result") ?: run {
                        toast(R.string.chat_tips_img_not_exist)
                        return
                    }
                    ImageCropHelper.startImageCrop(this, outputUri)
                }
                UCrop.REQUEST_CROP -> {
                    val resultUri = data?.getParcelableExtra<Uri>(UCrop.EXTRA_OUTPUT_URI) ?: run {
                        toast(R.string.chat_tips_img_not_exist)
                        return
                    }

                    // Compress the cropped image into the cache "Pictures" folder before uploading
                    ImageCompressBuilder(this)
                        .load(resultUri)
                        .targetDir(File(externalCacheDir ?: cacheDir, "/Pictures").apply {
                            if (!this.exists()) {
                                // Creates the folder and any missing parents on first use.
                                mkdirs()
                            }
                        }.absolutePath)
                        .compressObserver {
                            // Each compression outcome (loading, success, error or empty) goes to
                            // a separate action object that holds this activity.
                            setOnLoading(EditAvatarLoadingAction(this@EditAvatarActivity))
                            setOnSuccess(EditAvatarUploadAction(this@EditAvatarActivity))
                            setOnError(EditAvatarErrorToastAction(this@EditAvatarActivity))
                            setOnEmpty(EditAvatarDismissAction(this@EditAvatarActivity))
                        }.start()
                }
            }
        } else if (resultCode == UCrop.RESULT_ERROR) {
            // The safe cast means that a missing or non-Throwable extra, or a Throwable with no
            // message, falls back to the generic crop failure text.
            val throwable = (data?.getSerializableExtra(UCrop.EXTRA_ERROR) as? Throwable)
            val errorContent = throwable?.message ?: getString(R.string.chat_crop_fail_unknown)
            toast(errorContent)
        }
    }

    override fun setEvent() {
        binding.titleBar.setOnLeftClickListener { onBackPressedSupport() }
        // The right title button is the only path in this screen to the photo options.
        binding.titleBar.setOnRightClickListener { showOptions() }
    }

    override fun setSystemBar() {
        BarUtils.run {
            // Makes the status bar transparent with an alpha argument of 0.
            setStatusBarColor(
                this@EditAvatarActivity,
                ContextCompat.getColor(this@EditAvatarActivity, android.R.color.transparent),
                0
            )
            // Pushes the title bar down by the status bar height, so it is not drawn under the
            // now-transparent status bar.
            addMarginTopEqualStatusBarHeight(this@EditAvatarActivity, binding.titleBar)
        }
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
    }

    internal fun deleteTempFile() {
        tempUri?.let {
            // Clearing the field afterwards means a second call does nothing.
            contentResolver.delete(it, null, null)
            tempUri = null
        }
    }

    /** The storage permission for the album: granted, one picture is picked and then cropped. */
    private fun onAlbumPermission(granted: Boolean) {
        if (!granted) {
            toast(com.bravarex.chat.biz.R.string.biz_permission_not_granted)
            return
        }
        // Opens a gallery of images only, with a single pick allowed and the selector's own
        // compression and camera entry turned off.
        val model = PictureSelector.create(getInstance(this)).openGallery(PictureMimeType.ofImage())
            .maxSelectNum(1).isCompress(false).isCamera(false).theme(R.style.chat_picture_style)
        // Creates the engine only on first use and then reuses it through its static instance.
        if (PictureImageEngine.instance == null) PictureImageEngine.instance = PictureImageEngine()
        model.imageEngine(PictureImageEngine.instance).forResult(EditAvatarPictureResultCallback(this))
    }

    private fun showOptions() {
        SelectPhotoDialog.create(this, object : PhotoActionListener {

            override fun onAction() {
                // The storage permissions are bound to the activity through ImageCropHelper before
                // the request is sent, and the grant result decides whether the gallery opens.
                PermissionX.init(getInstance(this@EditAvatarActivity))
                    .permissions(
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    )
                    .also { ImageCropHelper.bindActivity(it, getInstance(this@EditAvatarActivity)) }
                    .request { granted, _, _ -> onAlbumPermission(granted) }
            }

            override fun onTakePhoto() {
                // The camera permission set comes from ImageCropHelper, and the request result is
                // passed to a_2 built with this activity.
                PermissionX.init(getInstance(this@EditAvatarActivity))
                    .permissions(ImageCropHelper.cameraPermissions)
                    .also { ImageCropHelper.bindActivity(it, getInstance(this@EditAvatarActivity)) }
                    .request(a_2(this@EditAvatarActivity))
            }
        }).show()
    }

    companion object {
        /**
         * Matched in onActivityResult to recognise the result of the camera step.
         */
        const val REQUEST_TAKE_PHOTO = 100

        @JvmStatic
        fun applyLoadingState(activity: EditAvatarActivity, loading: Loading?) {
            // A null loading value returns early and leaves the loading UI untouched.
            activity.setupLoading(loading ?: return)
        }

        /** The new avatar was saved at [path]: says so and shows it. */
        @JvmStatic
        fun onAvatarSaved(activity: EditAvatarActivity, path: String?) {
            activity.toast(R.string.chat_tip_avatar_edit_success)
            activity.binding.pvImage.load(path, R.mipmap.default_avatar_round)
        }
    }
}
