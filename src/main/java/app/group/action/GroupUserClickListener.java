/*
 * Handles clicks on a group member row in GroupUserListFragment, with the action chosen by type.
 * Type 0 opens the member's contact page through ARouter, 1 hands the member to the fragment's
 * onUserClick callback, and any other type toggles the member in the fragment's selectedUsers. The
 * fragment supplies groupId, role, the callback and the selection collection; the listener itself
 * holds only the row's GroupUser.
 */
package app.group.action;

import android.view.View;

import com.bravarex.chat.core.data.model.GroupUser;
import com.bravarex.chat.group.GroupUserListFragment;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import com.alibaba.android.arouter.launcher.ARouter;

public final class GroupUserClickListener implements View.OnClickListener {

    public final int type;
    public final GroupUser item;
    public final GroupUserListFragment fragment;

    public GroupUserClickListener(GroupUserListFragment groupUserListFragment, GroupUser groupUser, int type) {
        this.type = type;
        this.fragment = groupUserListFragment;
        this.item = groupUser;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0: {
                GroupUser item = this.item;
                GroupUserListFragment fragment = this.fragment;
                Intrinsics.checkNotNullParameter(item, "$item");
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // The contact page receives the source tag groupList, the member id as address,
                // and the fragment's groupId and role. These are read at click time, not at
                // construction.
                ARouter.getInstance().build("/main/contact_info").withString("from", "groupList").withString("address", item.getId()).withLong("groupId", fragment.groupId).withInt("role", fragment.role).navigation();
                return;
            }
            case 1: {
                GroupUserListFragment fragment = this.fragment;
                GroupUser item = this.item;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(item, "$item");
                Function1 onUserClick = fragment.onUserClick;
                // A null onUserClick means no callback is set, and the click is ignored.
                if (onUserClick != null) {
                    onUserClick.invoke(item);
                }
                return;
            }
            default: {
                GroupUserListFragment fragment = this.fragment;
                GroupUser item = this.item;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(item, "$item");
                // toggle the user's selection
                if (fragment.selectedUsers.contains(item)) {
                    fragment.selectedUsers.remove(item);
                } else {
                    fragment.selectedUsers.add(item);
                }
                return;
            }
        }
    }

    /**
     * Shorthand constructor with the arguments in swapped order. It always builds the type 0
     * contact-page listener.
     */
    public GroupUserClickListener(GroupUser groupUser, GroupUserListFragment groupUserListFragment) {
        this.type = 0;
        this.item = groupUser;
        this.fragment = groupUserListFragment;
    }
}
