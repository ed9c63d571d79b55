/*
 * Starts a square UCrop session for a chosen image and writes the crop into the disk cache
 * directory. The same object holds the permission lists that callers request before picking or
 * taking a photo. It also fills a PermissionBuilder's explain-reason and forward-to-settings
 * callbacks from an activity or a fragment. takePhoto opens the capture route, and its result
 * comes back to the calling activity.
 */
package app.helper

import android.app.Activity
import android.net.Uri
import android.text.TextUtils
import androidx.camera.core.impl.j_2
import androidx.camera.core.impl.utils.futures.a_2
import androidx.fragment.app.Fragment
import com.bravarex.chat.biz.R
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.config.PictureSelectionConfig
import com.luck.picture.lib.manager.UCropManager
import com.luck.picture.lib.tools.DateUtils
import com.luck.picture.lib.tools.DoubleUtils
import com.luck.picture.lib.tools.PictureFileUtils
import com.luck.picture.lib.tools.ToastUtils
import com.yalantis.ucrop.UCrop
import com.seltavex.architecture.ext.toast
import java.io.File
import com.permissionx.guolindev.request.PermissionBuilder
import com.alibaba.android.arouter.launcher.ARouter

object ImageCropHelper {

    /**
     * The camera flow needs storage access as well as the camera, because the photo is written to
     * and read from storage.
     */
    val cameraPermissions = listOf(
        "android.permission.CAMERA",
        "android.permission.READ_EXTERNAL_STORAGE",
        "android.permission.WRITE_EXTERNAL_STORAGE"
    )

    val storagePermissions = listOf(
        "android.permission.READ_EXTERNAL_STORAGE",
        "android.permission.WRITE_EXTERNAL_STORAGE"
    )

    /**
     * Returns false only when the uri is null. It still returns true when a fast double click
     * skips the crop or when the uri text is empty.
     */
    fun startImageCrop(activity: Activity, uri: Uri?): Boolean {
        if (uri == null) {
            activity.toast(R.string.biz_picture_not_exist)
            return false
        }
        val cutPath = uri.toString()
        // 生成裁切图片的路径
        var cropFileName = activity.contentResolver.getType(uri)
        // When the content resolver reports no MIME type, "image/jpg" is assumed, so the crop file
        // gets a ".jpg" suffix.
        if (cropFileName == null) cropFileName = "image/jpg"
        // A second tap in quick succession does nothing, so the crop screen cannot open twice.
        if (!DoubleUtils.isFastDoubleClick()) {
            if (TextUtils.isEmpty(cutPath)) {
                ToastUtils.s(
                    activity.applicationContext,
                    activity.getString(R.string.picture_not_crop_data)
                )
            } else {
                val config = PictureSelectionConfig.getInstance()
                val isHttp = PictureMimeType.isHasHttp(cutPath)
                // The MIME type becomes the file suffix. For example, "image/png" gives ".png".
                val suffix = cropFileName.replace("image/", ".")
                // A configured rename is used as the whole file name, so no suffix is added to it.
                val cropPath =
                    if (TextUtils.isEmpty(config.renameCropFileName)) DateUtils.getCreateFileName("IMG_CROP_") + suffix else config.renameCropFileName
                val destinationUri: Uri = Uri.fromFile(
                    File(
                        PictureFileUtils.getDiskCacheDir(
                            activity.applicationContext
                        ), cropPath
                    )
                )
                // HTTP and content URIs are passed to UCrop as they are. Any other text is treated
                // as a local file path.
                val sourceUri: Uri = if (isHttp || PictureMimeType.isContent(cutPath)) {
                    Uri.parse(cutPath)
                } else {
                    Uri.fromFile(File(cutPath))
                }
                val options = UCropManager.basicOptions(activity)
                options.isOpenWhiteStatusBar(true)
                // The aspect ratio is fixed at 1:1, so the crop frame is always square.
                val uCrop =
                    UCrop.of(sourceUri, destinationUri).withOptions(options).withAspectRatio(1f, 1f)
                uCrop.startAnimationActivity(
                    activity,
                    PictureSelectionConfig.windowAnimationStyle.activityCropEnterAnimation
                )
            }
        }
        return true
    }

    /**
     * The two callbacks are set on the request that was passed in, and that same instance is
     * returned, so calls can be chained.
     */
    fun <T : Activity> bindActivity(request: PermissionBuilder, activity: T): PermissionBuilder {
        request.explainReasonCallbackWithBeforeParam = a_2(activity)
        request.forwardToSettingsCallback = j_2(activity)
        return request
    }

    fun <T : Fragment> bindFragment(request: PermissionBuilder, fragment: T): PermissionBuilder {
        request.explainReasonCallbackWithBeforeParam = a_2(fragment)
        request.forwardToSettingsCallback = j_2(fragment)
        return request
    }

    /** The same binding, under the name the group avatar screen calls. */
    fun <T : Activity> configureRequest(request: PermissionBuilder, activity: T): PermissionBuilder =
        bindActivity(request, activity)

    /** Opens the capture screen for a photo; its result comes back under [requestCode]. */
    fun takePhoto(activity: Activity, requestCode: Int) {
        ARouter.getInstance().build("/main/capture").withInt("mode", 1).navigation(activity, requestCode)
    }
}
