/*
 * Forwards LiveData values to JoinGroupInfoActivity. Type 0 casts the value to GroupInfoTO for
 * onGroupInfoLoaded, and any other type casts it to Boolean for onJoinResult, so type must match
 * the LiveData being observed.
 */
package app.group.action;

import androidx.lifecycle.Observer;

import com.bravarex.chat.core.data.bean.GroupInfoTO;
import com.bravarex.chat.group.JoinGroupInfoActivity;

public final class JoinGroupInfoObserver implements Observer {

    public final int type;
    public final JoinGroupInfoActivity activity;

    public JoinGroupInfoObserver(JoinGroupInfoActivity joinGroupInfoActivity, int type) {
        this.type = type;
        this.activity = joinGroupInfoActivity;
    }

    @Override
    public final void onChanged(Object t) {
        switch (type) {
            case 0:
                JoinGroupInfoActivity.onGroupInfoLoaded(this.activity, (GroupInfoTO) t);
                return;
            default:
                JoinGroupInfoActivity.onJoinResult(this.activity, (Boolean) t);
                return;
        }
    }
}
