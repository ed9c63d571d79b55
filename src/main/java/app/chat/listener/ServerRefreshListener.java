/*
 * A pull-to-refresh on the server list asks the fragment's view model to load the server groups
 * again. Nothing is returned here, so any result has to arrive through the fragment's observers.
 */
package app.chat.listener;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bravarex.chat.contact.ChatServerListFragment;

public final class ServerRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final ChatServerListFragment fragment;

    public ServerRefreshListener(ChatServerListFragment chatServerListFragment) {
        this.fragment = chatServerListFragment;
    }

    @Override
    public final void onRefresh() {
        ChatServerListFragment fragment = this.fragment;
        fragment.getViewModel().getServerGroupList();
    }
}
