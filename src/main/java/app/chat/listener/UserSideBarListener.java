/*
 * Connects the contact list fragment to a letter side bar and a pull-to-refresh layout. Picking a
 * letter scrolls to the first contact filed under it, and refreshing reloads the list data.
 */
package app.chat.listener;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.bravarex.chat.contact.UserListFragment;
import com.bravarex.chat.widget.SideBar;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public final class UserSideBarListener implements SideBar.SideBarListener, OnRefreshListener {
    public final UserListFragment fragment;

    @Override
    public void onLetterSelected(String str) {
        UserListFragment fragment = this.fragment;
        // Only the first character of the selected string is compared, and an empty string would
        // throw.
        char letter = str.charAt(0);
        // The list is scanned from the start. With first letters A, A, B, C and "B" selected,
        // position stops at 2 and that row scrolls to the top with offset 0. If the list is empty
        // or nothing matches, position becomes -1 and the list does not move.
        int last = fragment.dataList.size() - 1;
        int position;
        // Find the first entry whose first letter matches the selected one, or -1
        search: {
            if (last >= 0) {
                position = 0;
                while (true) {
                    int next = position + 1;
                    if (fragment.dataList.get(position).getFirstLetter().charAt(0) == letter) {
                        break search;
                    }
                    if (next > last) {
                        break;
                    }
                    position = next;
                }
            }
            position = -1;
        }
        if (position != -1) {
            LinearLayoutManager manager = fragment.manager;
            manager.scrollToPositionWithOffset(position, 0);
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        UserListFragment fragment = this.fragment;
        fragment.loadData();
    }

    public UserSideBarListener(UserListFragment userListFragment, int i) {
        this.fragment = userListFragment;
    }
}
