/*
 * Forwards live-data changes to static handlers of FileManagementActivity, and kind picks the
 * handler: 0 passes the value as a Loading, and any other kind passes it as a List.
 */
package chat.listeners;

import androidx.lifecycle.Observer;

import com.bravarex.chat.media.FileManagementActivity;
import com.seltavex.architecture.mvvm.Loading;

import java.util.List;

public final class FileManagementLoadingObserver implements Observer {
    /**
     * The cast follows kind, so registering with the wrong kind for the data fails with
     * ClassCastException.
     */
    public final int kind;
    public final FileManagementActivity activity;

    @Override
    public final void onChanged(Object value) {
        switch (this.kind) {
            case 0: FileManagementActivity.onLoadingChanged(this.activity, (Loading) value); break;
            default: FileManagementActivity.onMessagesChanged(this.activity, (List) value); break;
        }
    }

    public FileManagementLoadingObserver(FileManagementActivity fileManagementActivity, int i) {
        this.kind = i;
        this.activity = fileManagementActivity;
    }
}
