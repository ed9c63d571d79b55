/*
 * A Glide bitmap transformation that, when its flag is on, paints a small play icon at the centre
 * of the image, and otherwise returns the image unchanged. The disk cache key joins a fixed ID
 * with the flag, so the two variants are cached apart.
 */
package app.listener

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.core.content.res.ResourcesCompat
import com.bumptech.glide.load.Key
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bravarex.chat.R
import com.seltavex.architecture.ext.toBitmap
import java.security.MessageDigest

class VideoIconTransformation(
    private val context: Context,
    private val showPlayIcon: Boolean
) : BitmapTransformation() {

    /**
     * Built once per instance. A true flag appends "true" to ID, which gives a different key from
     * the false variant.
     */
    private val keyBytes = (ID + showPlayIcon).toByteArray(Key.CHARSET)

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(keyBytes)
    }

    override fun transform(
        pool: BitmapPool,
        toTransform: Bitmap,
        outWidth: Int,
        outHeight: Int
    ): Bitmap {
        // With the flag off the input is returned as is; outWidth and outHeight are not used in
        // either branch.
        if (!showPlayIcon) return toTransform
        val bmpW = toTransform.width
        val bmpH = toTransform.height
        // If the drawable or its bitmap conversion yields null, nothing is drawn and the input
        // comes back untouched.
        ResourcesCompat.getDrawable(
            context.resources,
            R.drawable.ic_msg_video_play_small,
            null
        )?.toBitmap()
            ?.let { bmp ->
                Canvas(toTransform).apply {
                    // The canvas wraps toTransform itself, so drawing changes the input bitmap
                    // directly.
                    drawBitmap(toTransform, 0f, 0f, null)
                    // Centring example: on a 200x100 image, a 40x40 icon's top-left lands at (80,
                    // 30).
                    drawBitmap(
                        bmp,
                        (bmpW - bmp.width) / 2f,
                        (bmpH - bmp.height) / 2f,
                        null
                    )
                }
                // The temporary icon bitmap is recycled once it has been drawn.
                bmp.recycle()
            }

        return toTransform
    }

    companion object {
        /**
         * Fixed prefix of the cache key, so changing it stops earlier cached results from
         * matching.
         */
        private const val ID = "com.bravarex.chat.widget.VideoIconTransformation"
    }
}
