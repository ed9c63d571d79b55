/*
 * Handles clicks on one server node row, with two behaviours chosen by constructor argument order.
 * Fragment first gives mode 0, which makes the clicked node the only selected one, redraws the
 * list and, for a selectable fragment, points DomainManager's chat or contract URL at that node.
 * Node first gives mode 1, which opens the add-server screen to edit the node.
 */
package app.login;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.chat.logic.DomainManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bravarex.chat.core.data.bean.ServerNode;
import com.bravarex.chat.login.ServerListFragment;

import java.util.Iterator;

import com.alibaba.android.arouter.launcher.ARouter;

public final class ServerNodeClickListener implements View.OnClickListener {
    /**
     * Any value other than 0 takes the edit branch.
     */
    public final int mode;
    public final ServerNode.Node item;
    public final ServerListFragment fragment;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                {
                    ServerListFragment fragment = this.fragment;
                    ServerNode.Node item = this.item;
                    BaseQuickAdapter adapter = fragment.mAdapter;
                    // Select only the clicked node
                    Iterator iterator = adapter.getData().iterator();
                    // Clearing every node first leaves at most one selected. If item is not in the
                    // adapter's data, no row in the list stays selected.
                    while (iterator.hasNext()) {
                        ((ServerNode.Node) iterator.next()).setSelected(false);
                    }
                    item.setSelected(true);
                    RecyclerView.Adapter recyclerAdapter = fragment.mAdapter;
                    // notifyDataSetChanged rebinds every row, because both the old and new
                    // selected rows changed and their positions are not tracked.
                    recyclerAdapter.notifyDataSetChanged();
                    // Without selectable set, the choice only changes the list, and DomainManager is
                    // not told.
                    if (fragment.isSelectable) {
                        // Type 1 lists the chat servers. Any other type lists the contract nodes.
                        if (fragment.type == 1) {
                            DomainManager.INSTANCE.setChatUrl(item.getAddress());
                        } else {
                            DomainManager.INSTANCE.setContractUrl(item.getAddress());
                        }
                    }
                    return;
                }
            default:
                {
                    ServerNode.Node item = this.item;
                    ServerListFragment fragment = this.fragment;
                    // Sends the node and the fragment's type to the add-server route. Request code
                    // 100 goes with the activity passed to navigation, so any result comes back to
                    // that activity and not to this fragment.
                    ARouter.getInstance().build("/main/add_server").withSerializable("node", item).withInt("type", fragment.type)
                            .navigation(fragment.requireActivity(), 100);
                    return;
                }
        }
    }

    public ServerNodeClickListener(ServerListFragment serverListFragment, ServerNode.Node node) {
        this.mode = 0;
        this.fragment = serverListFragment;
        this.item = node;
    }

    public ServerNodeClickListener(ServerNode.Node node, ServerListFragment serverListFragment) {
        this.mode = 1;
        this.item = node;
        this.fragment = serverListFragment;
    }
}
