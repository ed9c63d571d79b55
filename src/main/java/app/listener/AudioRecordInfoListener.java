/*
 * MediaRecorder info listener bound to one AudioRecorder; it calls onMaxDurationReached for the
 * max-duration code and ignores every other info code.
 */
package app.listener;

import android.media.MediaRecorder;

import com.bravarex.chat.widget.AudioRecordButton;

import kotlin.jvm.internal.Intrinsics;

public final class AudioRecordInfoListener implements MediaRecorder.OnInfoListener {

    public final AudioRecordButton.AudioRecorder owner;

    public AudioRecordInfoListener(AudioRecordButton.AudioRecorder audioRecorder) {
        this.owner = audioRecorder;
    }

    @Override
    public final void onInfo(MediaRecorder mediaRecorder, int i, int i2) {
        AudioRecordButton.AudioRecorder audioRecorder = owner;
        // A null owner makes this check throw on the first info callback, not at construction.
        Intrinsics.checkNotNullParameter(audioRecorder, "this$0");
        // 800: MediaRecorder.MEDIA_RECORDER_INFO_MAX_DURATION_REACHED
        if (i == 800) {
            audioRecorder.onMaxDurationReached();
        }
    }
}
