/*
 * Handles the image chosen in a gallery picker for the QR scan screen. It takes the first selected
 * item and decodes a QR code from it on the IO dispatcher, then passes the text back to the
 * activity. Content URIs go straight to the decoder, while file paths are read into a bitmap
 * first. When nothing decodes, it tries a crop screen and only toasts if that cannot start.
 */
package com.bravarex.chat.ui

import android.graphics.BitmapFactory
import android.net.Uri
import androidx.lifecycle.lifecycleScope
import app.helper.ImageCropHelper
import app.helper.QrCodeDecoder
import com.bravarex.chat.R
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener
import com.seltavex.architecture.base.getInstance
import com.seltavex.architecture.ext.toast
import com.seltavex.architecture.util.isContent
import java.io.FileInputStream
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PictureResultCallback(private val activity: QRScanActivity) : OnResultCallbackListener<LocalMedia> {

    override fun onResult(result: MutableList<LocalMedia>?) {
        if (result.isNullOrEmpty()) {
            activity.toast(R.string.chat_tips_img_not_exist)
            return
        }
        // Only the first selected item is used; any other selections are ignored.
        val media = result[0]
        if (media.path == null) {
            activity.toast(R.string.chat_tips_img_not_exist)
            return
        }
        activity.lifecycleScope.launch {
            activity.loading(true)
            val uri = Uri.parse(media.path)
            // Decode the QR code off the main thread
            val qrCodeResult = withContext(Dispatchers.IO) {
                val context = activity.getInstance()
                var qrCodeResult: String? = null
                val path = media.path
                if (path != null) {
                    qrCodeResult = if (path.isContent()) {
                        QrCodeDecoder.decodeQrFromUri(context, Uri.parse(path))
                    } else {
                        try {
                            val bitmap = FileInputStream(path).use {
                                BitmapFactory.decodeStream(it)
                            }
                            QrCodeDecoder.decodeQrFromBitmap(bitmap)
                        } catch (e: IOException) {
                            null
                        }
                    }
                }
                return@withContext qrCodeResult
            }
            if (qrCodeResult == null) {
                // A false result means no crop screen opened, so the user is told the image has no
                // QR code.
                if (!ImageCropHelper.startImageCrop(activity, uri)) {
                    activity.toast(R.string.chat_tips_not_contain_qr_code)
                }
            } else {
                activity.onResultCallback(qrCodeResult)
            }
            // Runs after either branch to clear the loading state set at the start.
            activity.dismiss()
        }

    }

    override fun onCancel() {}
}
