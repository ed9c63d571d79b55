/*
 * Forwards live-data changes to FileManagementActivity: kind 0 sends the value to onDeleteChanged
 * as a Boolean, and any other kind sends it to onChannelChanged as a String.
 */
package chat.listeners;

import androidx.lifecycle.Observer;

import com.bravarex.chat.media.FileManagementActivity;

public final class FileManagementValueObserver implements Observer {
    public final int kind;
    public final FileManagementActivity activity;

    @Override
    public final void onChanged(Object value) {
        // A null value reaches the handler as is, since casting null never throws.
        switch (this.kind) {
            case 0: FileManagementActivity.onDeleteChanged(this.activity, (Boolean) value); break;
            default: FileManagementActivity.onChannelChanged(this.activity, (String) value); break;
        }
    }

    public FileManagementValueObserver(FileManagementActivity fileManagementActivity, int i) {
        this.kind = i;
        this.activity = fileManagementActivity;
    }
}
