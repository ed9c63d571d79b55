/*
 * Runnable holding an AudioRecordButton; running it passes that button to the static
 * AudioRecordButton.runStopTask, and every mode value takes this same path.
 */
package app.listener;

import com.bravarex.chat.widget.AudioRecordButton;

public final class AudioRecordStopTask implements Runnable {

    public final int mode;

    public final AudioRecordButton recordButton;

    public AudioRecordStopTask(AudioRecordButton audioRecordButton, int i) {
        this.mode = i;
        this.recordButton = audioRecordButton;
    }

    @Override
    public final void run() {
        switch (mode) {
            default:
                AudioRecordButton.runStopTask(recordButton);
                return;
        }
    }
}
