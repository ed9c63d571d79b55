/*
 * Shows a full-screen back-camera preview with a shutter and a close button, and returns the saved
 * photo's Uri under "result" with RESULT_OK. initView builds the views, and initData binds
 * CameraX's Preview and ImageCapture use cases to the activity's lifecycle asynchronously.
 * imageCapture is set only once that bind succeeds, and takePhoto treats it as null until then.
 * The taking flag allows one capture at a time: takePhoto sets it, and both save callbacks clear
 * it. Close finishes without calling setResult, so the caller receives RESULT_CANCELED.
 */
package com.bravarex.chat.ui

import android.content.ContentValues
import android.content.Intent
import android.provider.MediaStore
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.facade.annotation.Route
import com.bravarex.chat.R
import com.bravarex.chat.biz.base.BizActivity
import com.bravarex.chat.databinding.ActivityCaptureBinding
import com.seltavex.architecture.ext.toast

/**
 * Takes a photo (mode 1, photo only, as the avatar screens ask) in the camera view and returns
 * the saved picture's Uri under the "result" extra with RESULT_OK. Close (the camera view's left
 * button) finishes without a result.
 */
@Route(path = "/main/capture")
class CaptureActivity : BizActivity() {

    private val binding by init { ActivityCaptureBinding.inflate(layoutInflater) }

    /** 1: photo only. Photos are the only thing this screen takes. */
    @JvmField
    var mode: Int = 1

    /**
     * Added to cameraView in initView; initData hands its surfaceProvider to the Preview use case,
     * so frames appear here.
     */
    private val previewView by init { PreviewView(this) }
    /**
     * Null until initData's bind succeeds, and stays null if the camera is unavailable; takePhoto
     * then only shows a toast.
     */
    private var imageCapture: ImageCapture? = null
    /**
     * True while a capture is being saved; it keeps repeated shutter taps from starting
     * overlapping captures.
     */
    private var taking = false

    override fun getRoot(): View = binding.root

    override fun initView() {
        // The "mode" extra, when present, replaces the default of 1.
        mode = intent.getIntExtra("mode", mode)
        binding.cameraView.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        // Converts dp to pixels; at density 3.0, the 72 dp shutter is 216 px and its 48 dp margin
        // is 144 px.
        val density = resources.displayMetrics.density
        // -1 is MATCH_PARENT for both sides; the preview is added first, so the shutter and close
        // button draw above it.
        binding.cameraView.addView(previewView, FrameLayout.LayoutParams(-1, -1))
        val shutter = ImageView(this).apply {
            id = R.id.device_capture_shutter
            setImageResource(R.drawable.device_capture_shutter)
            contentDescription = getString(R.string.device_capture_shutter)
            setOnClickListener { takePhoto() }
        }
        val size = (72 * density).toInt()
        binding.cameraView.addView(shutter, FrameLayout.LayoutParams(size, size, Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL)
            .apply { bottomMargin = (48 * density).toInt() })
        val close = TextView(this).apply {
            id = R.id.device_capture_close
            text = getString(R.string.device_capture_close)
            setTextColor(0xFFFFFFFF.toInt())
            // A third of the shutter size, e.g. 72 px of padding per side at density 3.0, enlarges
            // the close button's touch area.
            setPadding(size / 3, size / 3, size / 3, size / 3)
            setOnClickListener { onClick(this@CaptureActivity) }
        }
        // -2 is WRAP_CONTENT; the close button sits bottom-left, 60 dp up, beside the shutter's 48
        // dp margin.
        binding.cameraView.addView(close, FrameLayout.LayoutParams(-2, -2, Gravity.BOTTOM or Gravity.START)
            .apply { bottomMargin = (60 * density).toInt() })
    }

    override fun initData() {
        // Without a camera (or CameraX's config provider) there is no preview; the shutter then
        // says the camera is unavailable.
        val future = try {
            // getInstance can throw synchronously; returning here leaves imageCapture null.
            ProcessCameraProvider.getInstance(this)
        } catch (e: IllegalStateException) {
            toast(R.string.device_tips_camera_unavailable)
            return
        }
        // The listener runs on the main executor, so touching previewView and imageCapture stays
        // on the UI thread.
        future.addListener({
            try {
                val provider = future.get()
                val preview = Preview.Builder().build().also { it.setSurfaceProvider(previewView.surfaceProvider) }
                val capture = ImageCapture.Builder().setCaptureMode(ImageCapture.CAPTURE_MODE_MINIMIZE_LATENCY).build()
                // The provider is process-wide, so use cases bound earlier are cleared before
                // binding this screen's pair.
                provider.unbindAll()
                // The camera then opens and closes with this activity's lifecycle.
                provider.bindToLifecycle(this, CameraSelector.DEFAULT_BACK_CAMERA, preview, capture)
                imageCapture = capture
            } catch (e: Exception) {
                // Covers a failed future.get() or a failed bind; imageCapture stays null.
                toast(R.string.device_tips_camera_unavailable)
            }
        }, ContextCompat.getMainExecutor(this))
    }

    override fun setEvent() {}

    /** Saves the photo to the media store and hands its Uri back to the caller. */
    private fun takePhoto() {
        val capture = imageCapture
        if (capture == null) {
            toast(R.string.device_tips_camera_unavailable)
            return
        }
        // A capture is already being saved; this tap is ignored.
        if (taking) return
        taking = true
        val values = ContentValues().apply {
            // The name comes from the current millisecond time, giving "IMG_<millis>.jpg".
            put(MediaStore.MediaColumns.DISPLAY_NAME, "IMG_${System.currentTimeMillis()}.jpg")
            put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg")
        }
        // The photo is written as a new entry in the external images collection, described by
        // these values.
        val options = ImageCapture.OutputFileOptions
            .Builder(contentResolver, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values).build()
        // Both callbacks run on the main thread, so they can show toasts and finish directly.
        capture.takePicture(options, ContextCompat.getMainExecutor(this), object : ImageCapture.OnImageSavedCallback {
            override fun onImageSaved(outputFileResults: ImageCapture.OutputFileResults) {
                // Cleared first, so the shutter works again even when no Uri comes back.
                taking = false
                val uri = outputFileResults.savedUri
                // With no Uri, the screen stays open so the user can try again.
                if (uri == null) {
                    toast(R.string.chat_tips_img_not_exist)
                    return
                }
                // The caller reads the Uri from the "result" extra once this activity finishes.
                setResult(RESULT_OK, Intent().putExtra("result", uri))
                finish()
            }

            override fun onError(exception: ImageCaptureException) {
                taking = false
                // Shows CameraX's message, or the generic unavailable text if it has none.
                toast(exception.message ?: getString(R.string.device_tips_camera_unavailable))
            }
        })
    }

    companion object {
        /** The camera view's close button: leave without a photo. */
        @JvmStatic
        fun onClick(activity: CaptureActivity) {
            activity.finish()
        }
    }
}
