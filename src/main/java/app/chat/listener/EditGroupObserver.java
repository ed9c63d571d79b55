/*
 * Passes group add and delete results from LiveData to EditServerGroupActivity, using kind 0 for
 * added and any other kind for deleted, without casting the value.
 */
package app.chat.listener;

import androidx.lifecycle.Observer;

import com.bravarex.chat.contact.EditServerGroupActivity;

public final class EditGroupObserver implements Observer {
    public final int kind;
    public final EditServerGroupActivity activity;

    @Override
    public final void onChanged(Object obj) {
        switch (kind) {
            case 0:
                EditServerGroupActivity.onGroupAdded(activity, obj);
                return;
            // Every kind except 0 lands here and is reported as a deletion.
            default:
                EditServerGroupActivity.onGroupDeleted(activity, obj);
                return;
        }
    }

    public EditGroupObserver(EditServerGroupActivity editServerGroupActivity, int i) {
        this.kind = i;
        this.activity = editServerGroupActivity;
    }
}
