/*
 * Forwards LiveData values to GroupInfoActivity. Type 0 casts the value to Loading for
 * onLoadingChanged, while every other type hands the value on uncast to onGroupUpdated.
 */
package app.group.action;

import androidx.lifecycle.Observer;

import com.bravarex.chat.group.GroupInfoActivity;
import com.seltavex.architecture.mvvm.Loading;

public final class GroupInfoLoadingObserver implements Observer {

    public final int type;
    public final GroupInfoActivity activity;

    public GroupInfoLoadingObserver(GroupInfoActivity groupInfoActivity, int type) {
        this.type = type;
        this.activity = groupInfoActivity;
    }

    @Override
    public final void onChanged(Object t) {
        switch (type) {
            case 0:
                GroupInfoActivity.onLoadingChanged(this.activity, (Loading) t);
                return;
            default:
                GroupInfoActivity.onGroupUpdated(this.activity, t);
                return;
        }
    }
}
