/*
 * Saves a QR bitmap through ImageSaver and publishes the resulting Uri, possibly null, in
 * uriLiveData. The loading indicator is shown during the save.
 */
package com.bravarex.chat.vm

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import androidx.lifecycle.MutableLiveData
import app.helper.ImageSaver
import app.module.Constants
import chat.session.LoginController
import com.seltavex.architecture.mvvm.LoadingViewModel

/**
 * 将二维码保存到指定地址
 *
 */
class QRCodeViewModel(delegate: LoginController) : LoadingViewModel(),
    LoginController by delegate {

    /**
     * 保存二维码图片到指定路径
     */
    fun saveQrImage(context: Context?, bitmap: Bitmap) {
        try {
            loading(true)
            // When context is null, the return still runs the finally block, so the bitmap is
            // recycled either way and callers must not reuse it.
            val uri: Uri? = ImageSaver.saveBitmap(
                context ?: return,
                bitmap,
                Constants.qrCodeName
            )
            dismiss()
            // setValue means this must be called on the main thread.
            uriLiveData.value = uri
        } finally {
            bitmap.recycle()
            dismiss()
        }
    }

    val uriLiveData by lazy { MutableLiveData<Uri?>() }
}
