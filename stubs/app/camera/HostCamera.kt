// Stands in for the device's camera (the hardware behind CameraX's Camera2 implementation, which the JVM host has
// not): one back camera, handed to CameraX through ProcessCameraProvider.configureInstance. Each still capture CameraX
// asks of it delivers a picture, a plain grey frame encoded as JPEG with the JDK's ImageIO, through the image reader
// CameraX's capture pipeline reads; the preview shows nothing. The host (AppRunner, a test) installs it as a device has
// its camera.
package app.camera

import android.content.Context
import android.graphics.ImageFormat
import android.graphics.Rect
import android.graphics.SurfaceTexture
import android.util.Range
import android.util.Rational
import android.util.Size
import android.view.Surface
import androidx.camera.core.CameraIdentifier
import androidx.camera.core.CameraInfo
import androidx.camera.core.CameraSelector
import androidx.camera.core.CameraState
import androidx.camera.core.CameraXConfig
import androidx.camera.core.DynamicRange
import androidx.camera.core.ExposureState
import androidx.camera.core.ImageInfo
import androidx.camera.core.ImageProxy
import androidx.camera.core.ImageReaderProxyProvider
import androidx.camera.core.ImmutableImageInfo
import androidx.camera.core.UseCase
import androidx.camera.core.ZoomState
import androidx.camera.core.concurrent.CameraCoordinator
import androidx.camera.core.impl.CameraCaptureCallback
import androidx.camera.core.impl.CameraCaptureResult
import androidx.camera.core.impl.CameraControlInternal
import androidx.camera.core.impl.CameraDeviceSurfaceManager
import androidx.camera.core.impl.CameraFactory
import androidx.camera.core.impl.CameraInfoInternal
import androidx.camera.core.impl.CameraInternal
import androidx.camera.core.impl.CaptureConfig
import androidx.camera.core.impl.ConstantObservable
import androidx.camera.core.impl.EncoderProfilesProvider
import androidx.camera.core.impl.ImageCaptureConfig
import androidx.camera.core.impl.ImageReaderProxy
import androidx.camera.core.impl.LiveDataObservable
import androidx.camera.core.impl.MutableOptionsBundle
import androidx.camera.core.impl.Quirks
import androidx.camera.core.impl.SessionConfig
import androidx.camera.core.impl.StreamSpec
import androidx.camera.core.impl.SurfaceConfig
import androidx.camera.core.impl.SurfaceStreamSpecQueryResult
import androidx.camera.core.impl.TagBundle
import androidx.camera.core.impl.Timebase
import androidx.camera.core.impl.UseCaseConfig
import androidx.camera.core.impl.UseCaseConfigFactory
import androidx.camera.core.impl.utils.futures.Futures
import androidx.camera.core.internal.ImmutableZoomState
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.nio.ByteBuffer
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit
import javax.imageio.ImageIO

object HostCamera {

    private const val ID = "0"
    private val SIZE = Size(640, 480)

    /** Hands CameraX this camera in place of Camera2's, before the app asks for its camera provider. */
    @JvmStatic
    fun install() {
        // a camera provider made earlier in this process (another screen, another test) is let go first
        runCatching { ProcessCameraProvider.shutdown().get(10, TimeUnit.SECONDS) }
        ProcessCameraProvider.configureInstance(
            CameraXConfig.Builder()
                .setCameraFactoryProvider { _, _, _, _, _, _ -> Factory }
                .setDeviceSurfaceManagerProvider { _, _, _ -> SurfaceManager }
                .setUseCaseConfigFactoryProvider { ConfigFactory }
                .build()
        )
    }

    /** A grey frame, as the sensor would give one. */
    private fun photo(): ByteArray = ByteArrayOutputStream().also { out ->
        val image = BufferedImage(SIZE.width, SIZE.height, BufferedImage.TYPE_INT_RGB)
        image.createGraphics().apply { color = java.awt.Color.GRAY; fillRect(0, 0, SIZE.width, SIZE.height); dispose() }
        ImageIO.write(image, "jpg", out)
    }.toByteArray()

    /** The capture pipeline's image reader: it holds what the camera last shot. */
    private class Reader(private val width: Int, private val height: Int, private val format: Int) : ImageReaderProxy {
        private val surface = Surface(SurfaceTexture(false))
        private var listener: ImageReaderProxy.OnImageAvailableListener? = null
        private var executor: Executor? = null
        private var shot: ImageProxy? = null

        fun deliver(jpeg: ByteArray) {
            shot = Photo(jpeg, width, height)
            val l = listener ?: return
            executor?.execute { l.onImageAvailable(this) }
        }

        // The one held shot is handed out once and cleared, so a second acquire gives null, and
        // acquireNextImage gives the same; an Android ImageReader keeps a queue of up to its
        // maximum number of images.
        override fun acquireLatestImage(): ImageProxy? = shot.also { shot = null }
        override fun acquireNextImage(): ImageProxy? = acquireLatestImage()
        override fun close() = surface.release()
        override fun getHeight() = height
        override fun getWidth() = width
        override fun getImageFormat() = format
        override fun getMaxImages() = 2
        override fun getSurface(): Surface = surface
        override fun setOnImageAvailableListener(listener: ImageReaderProxy.OnImageAvailableListener, executor: Executor) {
            this.listener = listener
            this.executor = executor
        }

        override fun clearOnImageAvailableListener() {
            listener = null
        }
    }

    /** One JPEG frame. */
    private class Photo(jpeg: ByteArray, private val width: Int, private val height: Int) : ImageProxy {
        private var crop = Rect(0, 0, width, height)
        private val plane = object : ImageProxy.PlaneProxy {
            private val buffer = ByteBuffer.wrap(jpeg)
            override fun getRowStride() = 0
            override fun getPixelStride() = 0
            override fun getBuffer(): ByteBuffer = buffer
        }
        private val info = ImmutableImageInfo.create(TagBundle.emptyBundle(), System.nanoTime(), 0, android.graphics.Matrix(), 0)

        /**
         * Closing does nothing in this stub; an image from a real ImageReader goes back to the
         * reader when closed.
         */
        override fun close() {}
        override fun getCropRect() = crop
        override fun setCropRect(rect: Rect?) {
            crop = rect ?: Rect(0, 0, width, height)
        }

        override fun getFormat() = ImageFormat.JPEG
        override fun getHeight() = height
        override fun getWidth() = width
        override fun getPlanes(): Array<ImageProxy.PlaneProxy> = arrayOf(plane)
        override fun getImageInfo(): ImageInfo = info
        /**
         * Always null in this stub, unlike images CameraX gets through Camera2, which wrap an
         * android.media.Image.
         */
        override fun getImage(): android.media.Image? = null
    }

    /** The still capture's reader, which CameraX makes through the provider in ImageCapture's defaults. */
    private var reader: Reader? = null

    /** The defaults CameraX merges into each use case: no camera options to unpack, and the capture's reader. */
    private object ConfigFactory : UseCaseConfigFactory {
        override fun getConfig(type: UseCaseConfigFactory.CaptureType, mode: Int) = MutableOptionsBundle.create().apply {
            insertOption(UseCaseConfig.OPTION_SESSION_CONFIG_UNPACKER, SessionConfig.OptionUnpacker { _, _, _ -> })
            insertOption(UseCaseConfig.OPTION_CAPTURE_CONFIG_UNPACKER, CaptureConfig.OptionUnpacker { _, _ -> })
            if (type == UseCaseConfigFactory.CaptureType.IMAGE_CAPTURE) {
                insertOption(ImageCaptureConfig.OPTION_IMAGE_READER_PROXY_PROVIDER,
                    ImageReaderProxyProvider { w, h, format, _, _ -> Reader(w, h, format).also { reader = it } })
            }
        }
    }

    /** Each stream at the one size the sensor has. */
    private object SurfaceManager : CameraDeviceSurfaceManager {
        /**
         * Every stream is VGA in this stub whatever format and size are asked; with Camera2,
         * CameraX picks among the sizes the device supports.
         */
        override fun transformSurfaceConfig(mode: Int, cameraId: String, format: Int, size: Size, useCase: androidx.camera.core.impl.StreamUseCase) =
            SurfaceConfig.create(SurfaceConfig.getConfigType(format), SurfaceConfig.ConfigSize.VGA)

        /**
         * Each use case gets the same 640x480 spec whatever sizes it lists.
         */
        override fun getSuggestedStreamSpecs(
            mode: Int, cameraId: String, existing: List<androidx.camera.core.impl.AttachedSurfaceInfo>,
            sizes: Map<UseCaseConfig<*>, List<Size>>, previewStabilization: Boolean, videoCapture: Boolean,
            featureCombination: Boolean, maxFrameRate: Boolean
        ) = SurfaceStreamSpecQueryResult(sizes.mapValues { StreamSpec.builder(SIZE).build() }, emptyMap(), 30)

        override fun onCamerasUpdated(cameraIds: List<String>) {}
    }

    private object Factory : CameraFactory {
        override fun getCamera(cameraId: String): CameraInternal = Camera
        override fun getAvailableCameraIds() = setOf(ID)
        override fun getCameraCoordinator(): CameraCoordinator = Coordinator
        override fun getCameraManager(): Any? = null
        override fun getCameraPresenceSource() = ConstantObservable.withValue(listOf(CameraIdentifier.create(ID)))
        override fun onCameraIdsUpdated(cameraIds: List<String>) {}
    }

    private object Coordinator : CameraCoordinator {
        private var mode = CameraCoordinator.CAMERA_OPERATING_MODE_UNSPECIFIED
        override fun getConcurrentCameraSelectors(): List<List<CameraSelector>> = emptyList()
        override fun getActiveConcurrentCameraInfos(): List<CameraInfo> = emptyList()
        override fun setActiveConcurrentCameraInfos(infos: List<CameraInfo>) {}
        override fun getPairedConcurrentCameraId(cameraId: String): String? = null
        override fun getCameraOperatingMode() = mode
        override fun setCameraOperatingMode(mode: Int) {
            this.mode = mode
        }

        override fun addListener(listener: CameraCoordinator.ConcurrentCameraModeListener) {}
        override fun removeListener(listener: CameraCoordinator.ConcurrentCameraModeListener) {}
        override fun shutdown() {}
        override fun onCamerasUpdated(cameraIds: List<String>) {}
    }

    /** Shoots on each still capture request: the picture goes to the reader, the request's callbacks hear it done. */
    private object Control : CameraControlInternal by CameraControlInternal.DEFAULT_EMPTY_INSTANCE {
        override fun getInteropConfig(): androidx.camera.core.impl.Config = MutableOptionsBundle.create()
        override fun getSessionConfig(): SessionConfig = SessionConfig.defaultEmptySessionConfig()
        /**
         * Captures finish inside this call, their callbacks firing before it returns, with an
         * empty capture result; with Camera2 the request goes to the device and the future
         * completes when the capture does.
         */
        override fun submitStillCaptureRequests(configs: List<CaptureConfig>, captureMode: Int, flashType: Int): com.google.common.util.concurrent.ListenableFuture<List<Void?>> {
            for (config in configs) {
                config.cameraCaptureCallbacks.forEach { it.onCaptureStarted(config.id) }
                reader?.deliver(photo())
                config.cameraCaptureCallbacks.forEach { it.onCaptureCompleted(config.id, CameraCaptureResult.EmptyCameraCaptureResult()) }
            }
            return Futures.immediateFuture(configs.map { null })
        }
    }

    private object Camera : CameraInternal {
        private val state = LiveDataObservable<CameraInternal.State>().apply { postValue(CameraInternal.State.CLOSED) }
        override fun open() = state.postValue(CameraInternal.State.OPEN)
        override fun close() = state.postValue(CameraInternal.State.CLOSED)
        override fun release(): com.google.common.util.concurrent.ListenableFuture<Void> = Futures.immediateFuture(null)
        override fun getCameraState() = state
        /**
         * Use cases hear control ready and session start at once, with no capture session opened,
         * which Camera2's camera does first.
         */
        override fun attachUseCases(useCases: Collection<UseCase>) = useCases.forEach { it.onCameraControlReady(); it.onSessionStart() }
        override fun detachUseCases(useCases: Collection<UseCase>) = useCases.forEach { it.onSessionStop() }
        override fun getCameraControlInternal(): CameraControlInternal = Control
        override fun getCameraInfoInternal(): CameraInfoInternal = Info
        override fun onUseCaseActive(useCase: UseCase) {}
        override fun onUseCaseInactive(useCase: UseCase) {}
        override fun onUseCaseUpdated(useCase: UseCase) {}
        override fun onUseCaseReset(useCase: UseCase) {}
    }

    private object Info : CameraInfoInternal {
        override fun getCameraId() = ID
        override fun getLensFacing() = CameraSelector.LENS_FACING_BACK
        /**
         * Unit in this stub, in place of the CameraCharacteristics that Camera2's camera info
         * gives.
         */
        override fun getCameraCharacteristics(): Any = Unit
        override fun getPhysicalCameraCharacteristics(physicalCameraId: String): Any? = null
        override fun addSessionCaptureCallback(executor: Executor, callback: CameraCaptureCallback) {}
        override fun removeSessionCaptureCallback(callback: CameraCaptureCallback) {}
        override fun getCameraQuirks() = Quirks(emptyList())
        override fun getEncoderProfilesProvider(): EncoderProfilesProvider = EncoderProfilesProvider.EMPTY
        override fun getTimebase() = Timebase.UPTIME
        override fun getSupportedOutputFormats() = setOf(ImageFormat.JPEG, ImageFormat.PRIVATE, ImageFormat.YUV_420_888)
        override fun getSupportedResolutions(format: Int) = listOf(SIZE)
        override fun getSupportedHighResolutions(format: Int) = emptyList<Size>()
        override fun getSupportedDynamicRanges() = setOf(DynamicRange.SDR)
        override fun isHighSpeedSupported() = false
        override fun getSupportedHighSpeedFrameRateRanges() = emptySet<Range<Int>>()
        override fun getSupportedHighSpeedFrameRateRangesFor(size: Size) = emptySet<Range<Int>>()
        override fun getSupportedHighSpeedResolutions() = emptyList<Size>()
        override fun getSupportedHighSpeedResolutionsFor(range: Range<Int>) = emptyList<Size>()
        override fun getSensorRect() = Rect(0, 0, SIZE.width, SIZE.height)
        override fun isPreviewStabilizationSupported() = false
        override fun isVideoStabilizationSupported() = false
        override fun getSensorRotationDegrees() = 0
        override fun getSensorRotationDegrees(relativeRotation: Int) = 0
        override fun hasFlashUnit() = false
        override fun getTorchState(): LiveData<Int> = MutableLiveData(0)
        override fun getZoomState(): LiveData<ZoomState> = MutableLiveData(ImmutableZoomState.create(1f, 1f, 1f, 0f))
        override fun getExposureState(): ExposureState = object : ExposureState {
            override fun getExposureCompensationIndex() = 0
            override fun getExposureCompensationRange() = Range(0, 0)
            override fun getExposureCompensationStep(): Rational = Rational.ZERO
            override fun isExposureCompensationSupported() = false
        }
        /**
         * Always OPEN in this stub, while Camera2 reports the state as the camera opens and
         * closes; the Camera object's own state does follow open and close.
         */
        override fun getCameraState(): LiveData<CameraState> = MutableLiveData(CameraState.create(CameraState.Type.OPEN))
        /**
         * Reported as a fake implementation, not Camera2.
         */
        override fun getImplementationType() = CameraInfo.IMPLEMENTATION_TYPE_FAKE
    }
}
