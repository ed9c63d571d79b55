/*
 * Records a voice message while the button is held. A press starts an AudioRecorder that writes
 * into a new timestamped file in the cache. Releasing inside the button stops it and sends it,
 * while releasing outside or a cancel deletes the file. Two paths stop the recording when the
 * limit is reached: the posted stopTask and the MediaRecorder's max-duration info callback. Both
 * end up in stop(send = true), and clearing the recorder field lets only the first of them act.
 */
package com.bravarex.chat.widget

import android.content.Context
import android.media.MediaRecorder
import android.os.SystemClock
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatButton
import app.listener.AudioRecordInfoListener
import app.listener.AudioRecordStopTask
import com.bravarex.chat.R
import java.io.File

/**
 * Hold to talk: pressing starts recording a voice message (AAC), releasing sends it to
 * [onRecordFinished] with its file and duration in seconds; sliding off the button cancels.
 * Recording stops by itself after [MAX_DURATION_MS]. Shorter than a second is dropped.
 */
class AudioRecordButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AppCompatButton(context, attrs) {

    /**
     * Receives the file and its length, and owns the file from then on.
     */
    var onRecordFinished: ((file: File, seconds: Float) -> Unit)? = null

    private var recorder: AudioRecorder? = null
    /**
     * Posted at each start and removed at each stop.
     */
    private val stopTask = AudioRecordStopTask(this, 0)

    init {
        setText(R.string.chat_record_hold)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> start()
            MotionEvent.ACTION_MOVE -> setText(if (isInside(event)) R.string.chat_record_release else R.string.chat_record_cancel)
            // Releasing outside the bounds cancels the recording.
            MotionEvent.ACTION_UP -> stop(send = isInside(event))
            MotionEvent.ACTION_CANCEL -> stop(send = false)
        }
        return true
    }

    private fun isInside(event: MotionEvent) = event.x in 0f..width.toFloat() && event.y in 0f..height.toFloat()

    private fun start() {
        // Ignores a second press while a recording runs.
        if (recorder != null) return
        val dir = File(context.cacheDir, "audio").apply { mkdirs() }
        // A recorder that fails to start leaves the field null, so a later stop only resets the
        // text.
        recorder = AudioRecorder(File(dir, "${System.currentTimeMillis()}.aac")).takeIf {
            it.start()
        }
        setText(R.string.chat_record_release)
        // Sends the recording after MAX_DURATION_MS if the user is still holding.
        postDelayed(stopTask, MAX_DURATION_MS)
    }

    private fun stop(send: Boolean) {
        removeCallbacks(stopTask)
        setText(R.string.chat_record_hold)
        val r = recorder ?: return
        // Cleared before stopping, so a second stop trigger returns at the line above.
        recorder = null
        val seconds = r.stop()
        // Example: 0.8 s is deleted, 1.5 s is sent.
        if (send && seconds >= 1f) onRecordFinished?.invoke(r.file, seconds) else r.file.delete()
    }

    /** One recording into [file]. */
    inner class AudioRecorder(val file: File) {
        private val mediaRecorder = MediaRecorder()
        private var startedAt = 0L

        fun start(): Boolean = try {
            mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC)
            mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS)
            mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
            mediaRecorder.setOutputFile(file.absolutePath)
            // The same limit the button's timer uses.
            mediaRecorder.setMaxDuration(MAX_DURATION_MS.toInt())
            mediaRecorder.setOnInfoListener(AudioRecordInfoListener(this))
            mediaRecorder.prepare()
            mediaRecorder.start()
            startedAt = SystemClock.elapsedRealtime()
            true
        } catch (e: Exception) {
            // Releases the recorder when any setup step fails.
            mediaRecorder.release()
            false
        }

        /** Stops and gives the length in seconds. */
        fun stop(): Float {
            // Calling stop before any data was recorded throws, so release still has to run after
            // this.
            try {
                mediaRecorder.stop()
            } catch (e: RuntimeException) {
                // stopped before any data was recorded
            }
            mediaRecorder.release()
            // Example: 2500 ms gives 2.5.
            return (SystemClock.elapsedRealtime() - startedAt) / 1000f
        }

        fun onMaxDurationReached() {
            // Posts the stop to the view's thread, because the info listener may be called
            // elsewhere.
            post { runStopTask(this@AudioRecordButton) }
        }
    }

    companion object {
        const val MAX_DURATION_MS = 60_000L

        /** The longest recording was reached: send what was recorded. */
        @JvmStatic
        fun runStopTask(button: AudioRecordButton) {
            // Stops and sends whatever was recorded.
            button.stop(send = true)
        }
    }
}
