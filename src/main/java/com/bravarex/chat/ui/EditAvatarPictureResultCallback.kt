/*
 * Handles the picture picker's result while editing an avatar. It takes the first selected media,
 * gives the activity a fresh temporary output Uri, and starts cropping the picked image. An empty
 * selection or a missing path shows a not-found toast instead. Cancel does nothing.
 */
package com.bravarex.chat.ui

import android.net.Uri
import app.helper.ImageCropHelper
import app.module.Constants
import com.bravarex.chat.R
import com.bravarex.chat.biz.base.BizFileProvider
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener
import com.seltavex.architecture.base.getInstance
import com.seltavex.architecture.ext.toast
import com.seltavex.architecture.util.FileUtils
import com.seltavex.architecture.util.isContent
import com.seltavex.architecture.util.toUri
import java.io.File

class EditAvatarPictureResultCallback(private val activity: EditAvatarActivity) : OnResultCallbackListener<LocalMedia> {
    override fun onCancel() {
    }

    override fun onResult(selects: MutableList<LocalMedia>?) {
        if (selects.isNullOrEmpty()) {
            activity.toast(R.string.chat_tips_img_not_exist)
            return
        }

        // Only the first selection is used; any further items are ignored.
        val media = selects[0]
        val cutPath = media.path ?: run {
            activity.toast(R.string.chat_tips_img_not_exist)
            return
        }
        // The millisecond timestamp in the name gives each pick its own file, and the Uri is
        // stored before the crop starts.
        activity.tempUri = FileUtils.createPictureUri(getInstance(activity), Constants.PICTURE_DIR, "temp_${System.currentTimeMillis()}.jpeg")
        // Content Uris are parsed and passed as they are; plain file paths are wrapped in a Uri
        // built with the app's file provider authority.
        if (cutPath.isContent()) {
            ImageCropHelper.startImageCrop(activity, Uri.parse(media.path))
        } else {
            ImageCropHelper.startImageCrop(activity, File(media.path).toUri(
                    getInstance(activity),
                    BizFileProvider.getFileProviderAuthority(getInstance(activity))))
        }
    }
}
