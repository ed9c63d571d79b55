/*
 * Shows a gallery image and starts playback when it is a GIF. It then draws the image into a
 * bitmap and tries to decode a QR code off the main thread. If a code is found, a recognize option
 * is added to the fragment's dialog options. Each load also sets a new long-press listener on the
 * view.
 */
package chat.listeners

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable
import android.widget.ImageView

import androidx.lifecycle.lifecycleScope

import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.target.DrawableImageViewTarget
import com.bumptech.glide.request.transition.Transition
import com.bravarex.chat.R
import com.bravarex.chat.media.ImageGalleryFragment

import app.helper.QrCodeDecoder
import app.qrscan.QrCodeRouter
import app.click2.DialogOption

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class GifAwareImageViewTarget(
    private val fragment: ImageGalleryFragment,
    view: ImageView
) : DrawableImageViewTarget(view) {

    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
        val target = resource
        super.onResourceReady(target, transition)

        // An animated GIF only plays once it is started; setVisible here passes restart as false.
        if (target is GifDrawable) {
            target.setVisible(true, false)
            target.start()
        }

        // Drawables that aren't opaque are drawn into ARGB_8888 to keep alpha; opaque ones use the
        // smaller RGB_565.
        val iv = view
        // 将图片绘制成位图，后台识别二维码，识别成功则加入“识别二维码”选项
        val bitmap = (target as Drawable).let { drawable ->
            Bitmap.createBitmap(
                drawable.intrinsicWidth,
                drawable.intrinsicHeight,
                if (drawable.opacity != PixelFormat.OPAQUE) Bitmap.Config.ARGB_8888 else Bitmap.Config.RGB_565
            ).also { bitmap ->
                val canvas = Canvas(bitmap)
                // The bounds match the bitmap size, so the drawable fills it exactly.
                drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
                drawable.draw(canvas)
            }
        }

        fragment.lifecycleScope.launch {
            // Decoding runs on the IO dispatcher; the result returns to the lifecycle scope's
            // main-thread context before the fragment is touched.
            val code = withContext(Dispatchers.IO) {
                QrCodeDecoder.decodeQrFromBitmap(bitmap)
            }
            code?.let {
                fragment.dialogOptions.add(DialogOption(fragment.getString(R.string.chat_action_recognize_qrcode)) {
                    // If the router handles the code, the gallery's activity closes.
                    if (QrCodeRouter.handle(fragment.requireContext(), it)) {
                        fragment.activity?.finish()
                    }
                })
                // After the option is added, the adapter gets the whole list again.
                fragment.adapter.setData(fragment.dialogOptions)
            }
        }

        // 动态设置长按监听器（每次加载新图片时重置）
        iv.setOnLongClickListener(PhotoLongClickListener(iv, fragment))
    }
}
