package com.bravarex.chat.ui

import android.app.Activity
import android.content.Intent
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

@RunWith(RobolectricTestRunner::class)
class CaptureActivityTest {

    @Test
    fun photoModeWithoutACameraTellsTheUserAndCloseLeavesWithoutAResult() {
        // As the avatar screens open it: /main/capture with mode 1 (photo only).
        val intent = Intent(RuntimeEnvironment.getApplication(), CaptureActivity::class.java).putExtra("mode", 1)
        val activity = Robolectric.buildActivity(CaptureActivity::class.java, intent).setup().get()
        ShadowLooper.idleMainLooper()

        // The host has no camera: the shutter gives no photo and says why.
        activity.findViewById<android.view.View>(R.id.device_capture_shutter).performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(activity.getString(R.string.device_tips_camera_unavailable), ShadowToast.getTextOfLatestToast())

        activity.findViewById<android.view.View>(R.id.device_capture_close).performClick()
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).resultCode)
    }
}
