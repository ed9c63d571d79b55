/*
 * Feeds three LiveData streams of EditServerGroupActivity into its static handlers: loading state,
 * the edit result and the server list. The constructor's kind chooses the stream.
 */
package app.chat.listener;

import androidx.lifecycle.Observer;

import com.bravarex.chat.contact.EditServerGroupActivity;
import com.seltavex.architecture.mvvm.Loading;

import java.util.List;

public final class EditGroupLoadObserver implements Observer {
    public final int kind;
    public final EditServerGroupActivity activity;

    @Override
    public final void onChanged(Object obj) {
        // The edit result is passed uncast, while kind 0 and the default case cast to Loading and
        // List; any kind other than 0 or 1 is treated as the server list.
        switch (kind) {
            case 0:
                EditServerGroupActivity.onLoadingChanged(activity, (Loading) obj);
                return;
            case 1:
                EditServerGroupActivity.onGroupEdited(activity, obj);
                return;
            default:
                EditServerGroupActivity.onServerListChanged(activity, (List) obj);
                return;
        }
    }

    public EditGroupLoadObserver(EditServerGroupActivity editServerGroupActivity, int i) {
        this.kind = i;
        this.activity = editServerGroupActivity;
    }
}
