/*
 * Feeds LiveData updates into a ServerListFragment, with the behaviour fixed by the mode given at
 * construction. Mode 0 takes a Loading value and drives the refresh spinner. The other modes take
 * a list of ServerNode.Node, mark the entry whose address equals the stored choice in AppConfig,
 * and then hand the list to the fragment's adapter.
 */
package app.login;

import androidx.lifecycle.Observer;

import app.storage.AppConfig;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bravarex.chat.core.data.bean.ServerNode;
import com.bravarex.chat.login.ServerListFragment;
import com.seltavex.architecture.mvvm.Loading;

import java.util.List;
import java.util.Objects;

public final class ServerListObserver2 implements Observer {
    /**
     * 0 means loading state, 1 means a list matched against getSelectedServer, and any other value
     * means a list matched against getSelectedNode.
     */
    public final int mode;
    public final ServerListFragment fragment;

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (this.mode) {
            case 0:
                {
                    Loading loading = (Loading) obj;
                    this.fragment.getBinding().refreshLayout.setRefreshing(loading.getLoading());
                    return;
                }
            case 1:
                {
                    List list = (List) obj;
                    // Mark the node that matches the currently selected server
                    for (ServerNode.Node node : (List<ServerNode.Node>) list) {
                        if (Objects.equals(node.getAddress(), AppConfig.INSTANCE.getSelectedServer())) {
                            node.setSelected(true);
                            // Only the first match is marked, and unmatched nodes keep any
                            // selected flag they already carried. A null address also matches a
                            // null stored value.
                            break;
                        }
                    }
                    BaseQuickAdapter adapter = this.fragment.mAdapter;
                    // The list is marked before setList, so the adapter binds each row with its
                    // flag already set.
                    adapter.setList(list);
                    return;
                }
            default:
                {
                    List list = (List) obj;
                    // Mark the node that matches the currently selected node address
                    for (ServerNode.Node node : (List<ServerNode.Node>) list) {
                        if (Objects.equals(node.getAddress(), AppConfig.INSTANCE.getSelectedNode())) {
                            node.setSelected(true);
                            break;
                        }
                    }
                    // Same hand-off as mode 1, differing only in which AppConfig value picked the
                    // marked node.
                    BaseQuickAdapter adapter = this.fragment.mAdapter;
                    adapter.setList(list);
                    return;
                }
        }
    }

    public ServerListObserver2(ServerListFragment serverListFragment, int mode) {
        this.mode = mode;
        this.fragment = serverListFragment;
    }
}
