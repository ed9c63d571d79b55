/*
 * Inflates the audio message layout, gives its voice icon a static glyph and three frames at 300
 * ms each, then advances Robolectric's main looper by hand so each frame can be asserted at a
 * known time.
 */
package com.bravarex.chat.widget

import android.os.Looper
import android.view.LayoutInflater
import android.widget.FrameLayout
import org.robolectric.RuntimeEnvironment
import com.bravarex.chat.R
import com.bravarex.chat.databinding.LayoutMsgAudioBinding
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The voice bubble of an audio message: its icon steps through the volume frames while playing. */
@RunWith(RobolectricTestRunner::class)
class VoiceIconTest {

    @Test
    fun playingStepsThroughTheFramesAndStopShowsTheStaticIcon() {
        val context = RuntimeEnvironment.getApplication()
        val binding = LayoutMsgAudioBinding.inflate(LayoutInflater.from(context), FrameLayout(context), false)
        val icon = binding.voiceIcon
        icon.setIconText(R.string.icon_yuyin_left_vol3)
        icon.setAnimResource(300, intArrayOf(R.string.icon_yuyin_left_vol1, R.string.icon_yuyin_left_vol2, R.string.icon_yuyin_left_vol3))
        // Setting the frames leaves the static glyph showing until play is called.
        assertEquals(context.getString(R.string.icon_yuyin_left_vol3), icon.text.toString())

        icon.play()
        // idle runs only what is due now, so the first frame is up as soon as play is called, with
        // no time passed.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(context.getString(R.string.icon_yuyin_left_vol1), icon.text.toString())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        assertEquals(context.getString(R.string.icon_yuyin_left_vol2), icon.text.toString())

        icon.stop()
        // 600 ms is two frame intervals, yet the text is expected to be vol3, the glyph set on the
        // icon before the frames.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        assertEquals(context.getString(R.string.icon_yuyin_left_vol3), icon.text.toString())
    }
}
