/*
 * Forwards LiveData values to JoinGroupInfoActivity. Type 0 casts the value to Loading for
 * onLoadingChanged, and any other type passes the value uncast to onJoinEvent.
 */
package app.group.action;

import androidx.lifecycle.Observer;

import com.bravarex.chat.group.JoinGroupInfoActivity;
import com.seltavex.architecture.mvvm.Loading;

public final class JoinGroupLoadingObserver implements Observer {

    public final int type;
    public final JoinGroupInfoActivity activity;

    public JoinGroupLoadingObserver(JoinGroupInfoActivity joinGroupInfoActivity, int type) {
        this.type = type;
        this.activity = joinGroupInfoActivity;
    }

    @Override
    public final void onChanged(Object t) {
        switch (type) {
            case 0:
                JoinGroupInfoActivity.onLoadingChanged(this.activity, (Loading) t);
                return;
            default:
                JoinGroupInfoActivity.onJoinEvent(this.activity, t);
                return;
        }
    }
}
