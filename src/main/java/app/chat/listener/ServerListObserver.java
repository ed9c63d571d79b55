/*
 * Drives the server list fragment from two LiveData streams. Kind 0 mirrors the loading flag onto
 * the swipe refresh spinner, and any other kind rebuilds the adapter's rows from the servers in a
 * UserInfo.
 */
package app.chat.listener;

import androidx.lifecycle.Observer;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bravarex.chat.contact.ChatServerListFragment;
import com.bravarex.chat.core.data.bean.Server;
import com.bravarex.chat.core.data.bean.ServerGroupInfo;
import com.seltavex.architecture.mvvm.Loading;

import java.util.ArrayList;

import chat.session.UserInfo;

public final class ServerListObserver implements Observer {
    public final int kind;
    public final ChatServerListFragment fragment;

    @Override
    public final void onChanged(Object obj) {
        switch (kind) {
            case 0:
                {
                    ChatServerListFragment fragment = this.fragment;
                    Loading loading = (Loading) obj;
                    fragment.getBinding().swipeLayout.setRefreshing(loading.getLoading());
                    return;
                }
            default:
                {
                    ChatServerListFragment fragment = this.fragment;
                    UserInfo userInfo = (UserInfo) obj;
                    Iterable servers = userInfo.getServers();
                    // The list is presized to the server count when the servers form a Collection,
                    // and to 10 otherwise.
                    ArrayList list = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(servers, 10));
                    // Each server becomes one row holding its id, name and address, with 0 in the
                    // second slot and false in the last; three servers yield three rows in the
                    // same order, replacing whatever the adapter held.
                    for (Server server : (Iterable<Server>) servers) {
                        // Mask 16 leaves the fifth constructor argument at its default value
                        list.add(new ServerGroupInfo(server.getId(), 0, server.getName(), server.getAddress(), false));
                    }
                    BaseQuickAdapter adapter = fragment.mAdapter;
                    adapter.setList(list);
                    return;
                }
        }
    }

    public ServerListObserver(ChatServerListFragment serverListFragment, int i) {
        this.kind = i;
        this.fragment = serverListFragment;
    }
}
