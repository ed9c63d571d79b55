/*
 * Holds one app-wide MediaPlayer with a playing-state callback and observes a lifecycle owner:
 * falling below STARTED stops playback, and destruction releases the player and detaches the
 * observer.
 */
package com.bravarex.chat.media.manager

import android.media.MediaPlayer
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

object MediaManager : LifecycleEventObserver {
    var mediaPlayer: MediaPlayer? = null
    var onPlayingChanged: ((isPlaying: Boolean) -> Unit)? = null
    var currentPath: String = ""
    var started = false

    fun isPlaying(): Boolean = mediaPlayer?.isPlaying ?: false

    /**
     * Does nothing unless audio is playing; otherwise clears the path, reports false through the
     * callback, then resets the player.
     */
    fun stop() {
        if (isPlaying()) {
            currentPath = ""
            onPlayingChanged?.invoke(false)
            mediaPlayer?.reset()
        }
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (source.lifecycle.currentState == Lifecycle.State.DESTROYED) {
            source.lifecycle.removeObserver(this)
            onPlayingChanged = null
            currentPath = ""
            mediaPlayer?.release()
            mediaPlayer = null
            return
        }
        val current = source.lifecycle.currentState
        val currentStarted = current.isAtLeast(Lifecycle.State.STARTED)
        // Only a crossing of the STARTED boundary counts, so repeated events on the same side are
        // ignored.
        if (started != currentStarted) {
            started = currentStarted
            if (!currentStarted) {
                stop()
            }
        }
    }
}
