/*
 * Forwards LiveData values to GroupInfoActivity. Type 0 casts the value to GroupInfo for
 * onGroupInfoChanged, and every other type passes the raw value to onGroupEvent.
 */
package app.group.action;

import androidx.lifecycle.Observer;

import com.bravarex.chat.core.data.po.GroupInfo;
import com.bravarex.chat.group.GroupInfoActivity;

public final class GroupInfoObserver implements Observer {

    public final int type;
    public final GroupInfoActivity activity;

    public GroupInfoObserver(GroupInfoActivity groupInfoActivity, int type) {
        this.type = type;
        this.activity = groupInfoActivity;
    }

    @Override
    public final void onChanged(Object t) {
        switch (type) {
            case 0:
                GroupInfoActivity.onGroupInfoChanged(this.activity, (GroupInfo) t);
                return;
            default:
                GroupInfoActivity.onGroupEvent(this.activity, t);
                return;
        }
    }
}
