package com.bravarex.chat.ui

import android.Manifest
import android.content.Intent
import android.hardware.Camera
import android.view.SurfaceHolder
import android.view.View
import androidx.camera.core.impl.utils.futures.a_2
import androidx.lifecycle.lifecycleScope
import app.helper.ImageCropHelper
import app.helper.QrCodeDecoder
import app.qrscan.QrCodeRouter
import app.ui.callbacks.MultiActionListener
import com.alibaba.android.arouter.facade.annotation.Route
import com.bravarex.chat.R
import com.bravarex.chat.biz.base.BizActivity
import com.bravarex.chat.databinding.ActivityQrScanBinding
import com.google.zxing.BinaryBitmap
import com.google.zxing.MultiFormatReader
import com.google.zxing.PlanarYUVLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.permissionx.guolindev.PermissionX
import com.seltavex.architecture.ext.toast
import com.yalantis.ucrop.UCrop
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Scans a QR code with the camera (preview on the SurfaceView, frames decoded by zxing) or
 * from a picture picked from the album (title bar right: storage permission, then the gallery,
 * then PictureResultCallback). A found text is handed to [onResultCallback]: with forceReturn it
 * goes back to the caller under [KEY_RESULT], otherwise QrCodeRouter routes it.
 */
@Route(path = "/main/qr_scan")
class QRScanActivity : BizActivity(), SurfaceHolder.Callback, Camera.PreviewCallback {

    private val binding by init { ActivityQrScanBinding.inflate(layoutInflater) }

    /** True: the scanned text is returned to the caller instead of being routed. */
    @JvmField
    var forceReturn: Boolean = false

    private var camera: Camera? = null
    private var cameraGranted = false
    private var surfaceReady = false
    private var torchOn = false
    private var handled = false

    override fun getRoot(): View = binding.root

    override fun initView() {
        forceReturn = intent.getBooleanExtra("forceReturn", forceReturn)
        binding.ctbTitle.setTitle(getString(R.string.device_title_qr_scan))
        binding.ctbTitle.setRightText(getString(R.string.device_qr_scan_album))
        binding.surfaceView.holder.addCallback(this)
    }

    override fun initData() {
        PermissionX.init(this).permissions(Manifest.permission.CAMERA).request(MultiActionListener(this))
    }

    override fun setEvent() {
        binding.ctbTitle.setOnLeftClickListener { finish() }
        binding.ctbTitle.setOnRightClickListener {
            PermissionX.init(this).permissions(ImageCropHelper.storagePermissions).request(a_2(this))
        }
        binding.ivTorch.setOnClickListener { setTorch(!torchOn) }
    }

    /**
     * The text of a found code, from the camera, a picked picture or its crop. Returns true once
     * the text is taken; the screen then closes.
     */
    fun onResultCallback(result: String): Boolean {
        if (handled) return true
        handled = true
        if (forceReturn) {
            setResult(RESULT_OK, Intent().putExtra(KEY_RESULT, result))
        } else {
            QrCodeRouter.handle(this, result)
        }
        finish()
        return true
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A picked picture with no code found was offered for cropping (PictureResultCallback);
        // the cropped region is decoded once more.
        if (requestCode == UCrop.REQUEST_CROP && resultCode == RESULT_OK) {
            val uri = data?.let { UCrop.getOutput(it) } ?: return
            lifecycleScope.launch {
                loading(true)
                val text = withContext(Dispatchers.IO) {
                    runCatching { QrCodeDecoder.decodeQrFromUri(this@QRScanActivity, uri) }.getOrNull()
                }
                dismiss()
                if (text == null) toast(R.string.chat_tips_not_contain_qr_code) else onResultCallback(text)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        openCamera()
    }

    override fun onPause() {
        releaseCamera()
        super.onPause()
    }

    override fun surfaceCreated(holder: SurfaceHolder) {
        surfaceReady = true
        openCamera()
    }

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {}

    override fun surfaceDestroyed(holder: SurfaceHolder) {
        surfaceReady = false
        releaseCamera()
    }

    @Deprecated("Deprecated in Java")
    override fun onPreviewFrame(data: ByteArray?, camera: Camera?) {
        val size = runCatching { camera?.parameters?.previewSize }.getOrNull()
        if (data == null || size == null) return
        lifecycleScope.launch {
            val text = withContext(Dispatchers.Default) { decodeFrame(data, size.width, size.height) }
            // No code in this frame: the next one is asked for.
            if (text == null || !onResultCallback(text)) this@QRScanActivity.camera?.setOneShotPreviewCallback(this@QRScanActivity)
        }
    }

    /** An NV21 preview frame: its luminance plane (the first width x height bytes) is read by zxing. */
    private fun decodeFrame(data: ByteArray, width: Int, height: Int): String? = runCatching {
        val source = PlanarYUVLuminanceSource(data, width, height, 0, 0, width, height, false)
        MultiFormatReader().decode(BinaryBitmap(HybridBinarizer(source))).text
    }.getOrNull()

    /** Opens the back camera once permission is granted and the surface exists. */
    @Suppress("DEPRECATION")
    private fun openCamera() {
        if (!cameraGranted || !surfaceReady || camera != null || handled) return
        try {
            camera = Camera.open()?.apply {
                setDisplayOrientation(90)
                setPreviewDisplay(binding.surfaceView.holder)
                startPreview()
                setOneShotPreviewCallback(this@QRScanActivity)
            }
            if (camera == null) toast(R.string.device_tips_camera_unavailable)
        } catch (e: Exception) {
            releaseCamera()
            toast(R.string.device_tips_camera_unavailable)
        }
    }

    @Suppress("DEPRECATION")
    private fun releaseCamera() {
        camera?.let {
            it.setOneShotPreviewCallback(null)
            it.stopPreview()
            it.release()
        }
        camera = null
        torchOn = false
        binding.ivTorch.isSelected = false
    }

    @Suppress("DEPRECATION")
    private fun setTorch(on: Boolean) {
        val camera = camera ?: return
        runCatching {
            val parameters = camera.parameters
            parameters.flashMode = if (on) Camera.Parameters.FLASH_MODE_TORCH else Camera.Parameters.FLASH_MODE_OFF
            camera.parameters = parameters
            torchOn = on
            binding.ivTorch.isSelected = on
        }
    }

    companion object {
        /** The extra under which a forceReturn scan gives back its text. */
        const val KEY_RESULT = "SCAN_RESULT"

        /** Camera permission result (MultiActionListener kind 1): start scanning, or say why not. */
        @JvmStatic
        fun onPermissionResult(activity: QRScanActivity, granted: Boolean, grantedList: List<*>, deniedList: List<*>) {
            if (granted) {
                activity.cameraGranted = true
                activity.openCamera()
            } else {
                activity.toast(com.bravarex.chat.biz.R.string.biz_permission_not_granted)
            }
        }
    }
}
