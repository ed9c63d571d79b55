/*
 * Exercises the capture screen in photo mode twice: on a host without a camera, then with
 * HostCamera installed. Without a camera the shutter only raises a toast, and closing leaves
 * RESULT_CANCELED. With a camera, a MediaStoreProvider is registered under the "media" authority
 * and the CameraX provider is obtained before the screen is built. The shutter must then finish
 * the activity with RESULT_OK and a "result" Uri whose content starts with the JPEG start bytes.
 * The CameraX provider is shut down at the end, so it does not carry over.
 */
package com.bravarex.chat.ui

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.camera.lifecycle.ProcessCameraProvider
import app.camera.HostCamera
import app.media.MediaStoreProvider
import com.bravarex.chat.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import router.RouterTestSupport
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class CaptureActivityTest {

    @Test
    fun photoModeWithoutACameraTellsTheUserAndCloseLeavesWithoutAResult() {
        // As the avatar screens open it: /main/capture with mode 1 (photo only).
        val intent = Intent(RuntimeEnvironment.getApplication(), CaptureActivity::class.java).putExtra("mode", 1)
        val activity = Robolectric.buildActivity(CaptureActivity::class.java, intent).setup().get()
        // Runs whatever setup posted to the main thread before the shutter is pressed.
        ShadowLooper.idleMainLooper()

        // The host has no camera: the shutter gives no photo and says why.
        activity.findViewById<android.view.View>(R.id.device_capture_shutter).performClick()
        // Idled again so anything the click queued has run before the latest toast is read.
        ShadowLooper.idleMainLooper()
        assertEquals(activity.getString(R.string.device_tips_camera_unavailable), ShadowToast.getTextOfLatestToast())

        activity.findViewById<android.view.View>(R.id.device_capture_close).performClick()
        assertTrue(activity.isFinishing)
        // shadowOf exposes the result code the activity set; with no setResult call it stays
        // RESULT_CANCELED, the platform default.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).resultCode)
    }

    @Test
    fun thePhotoTakenIsSavedToTheMediaStoreAndItsUriReturned() {
        val app = RuntimeEnvironment.getApplication()
        HostCamera.install()
        // "media" is the authority MediaStore URIs use, so rows the screen inserts through the
        // content resolver land in this provider.
        Robolectric.setupContentProvider(MediaStoreProvider::class.java, "media")
        // Waits up to 10 s for the CameraX provider to initialise; a timeout throws and fails the
        // test.
        ProcessCameraProvider.getInstance(app).get(10, TimeUnit.SECONDS)
        val intent = Intent(app, CaptureActivity::class.java).putExtra("mode", 1)
        val activity = Robolectric.buildActivity(CaptureActivity::class.java, intent).setup().get()
        ShadowLooper.idleMainLooper()

        activity.findViewById<android.view.View>(R.id.device_capture_shutter).performClick()
        // The capture and save finish asynchronously, so the test polls until the activity
        // finishes instead of idling the looper once.
        RouterTestSupport.waitFor("the photo saved") { activity.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        // The untyped getParcelableExtra form; !! fails the test when no "result" extra was set.
        val uri = shadowOf(activity).resultIntent.getParcelableExtra<Uri>("result")!!
        val photo = app.contentResolver.openInputStream(uri)!!.use { it.readBytes() }
        // a JPEG picture
        assertEquals(listOf(0xFF, 0xD8), photo.take(2).map { it.toInt() and 0xFF })
        // Shut down with the same 10 s limit, so no provider bound to HostCamera outlives this
        // test.
        ProcessCameraProvider.shutdown().get(10, TimeUnit.SECONDS)
    }
}
