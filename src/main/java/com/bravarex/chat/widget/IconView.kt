package com.bravarex.chat.widget

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.widget.TextView

/**
 * A text view that shows an icon glyph from a string resource (icon_* strings) and can step
 * through a row of such glyphs as a frame animation (the voice bubble while its audio plays).
 */
class IconView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : TextView(context, attrs, defStyleAttr) {

    private var iconRes: Int = 0
    private var frameDuration: Long = 0
    private var frames: IntArray = IntArray(0)
    private var frameIndex = 0
    private var playing = false
    // Not View.post: a bound bubble may start playing before it is attached.
    private val handler = Handler(Looper.getMainLooper())

    private val nextFrame = object : Runnable {
        override fun run() {
            if (!playing || frames.isEmpty()) return
            setText(frames[frameIndex % frames.size])
            frameIndex = (frameIndex + 1) % frames.size
            handler.postDelayed(this, frameDuration)
        }
    }

    /** The glyph shown while not animating. */
    fun setIconText(resId: Int) {
        iconRes = resId
        if (!playing) setText(resId)
    }

    /** The glyphs [resIds] shown in turn, each for [duration] ms, while [play] runs. */
    fun setAnimResource(duration: Int, resIds: IntArray) {
        frameDuration = duration.toLong()
        frames = resIds
    }

    fun play() {
        if (playing || frames.isEmpty()) return
        playing = true
        frameIndex = 0
        handler.post(nextFrame)
    }

    /** Stops the animation and shows the static glyph again. */
    fun stop() {
        playing = false
        handler.removeCallbacks(nextFrame)
        if (iconRes != 0) setText(iconRes)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        playing = false
        handler.removeCallbacks(nextFrame)
    }
}
