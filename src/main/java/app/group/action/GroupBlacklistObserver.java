/*
 * Forwards LiveData values to GroupBlacklistActivity's static handlers. Type 0 passes a Loading
 * state to onLoadingChanged, and any other type passes a String to onRemoveSuccess, so a value of
 * the wrong class fails with ClassCastException.
 */
package app.group.action;

import androidx.lifecycle.Observer;

import com.bravarex.chat.group.GroupBlacklistActivity;
import com.seltavex.architecture.mvvm.Loading;

public final class GroupBlacklistObserver implements Observer {

    public final int type;
    public final GroupBlacklistActivity activity;

    public GroupBlacklistObserver(GroupBlacklistActivity groupBlacklistActivity, int type) {
        this.type = type;
        this.activity = groupBlacklistActivity;
    }

    @Override
    public final void onChanged(Object t) {
        switch (type) {
            case 0:
                GroupBlacklistActivity.onLoadingChanged(this.activity, (Loading) t);
                return;
            default:
                GroupBlacklistActivity.onRemoveSuccess(this.activity, (String) t);
                return;
        }
    }
}
