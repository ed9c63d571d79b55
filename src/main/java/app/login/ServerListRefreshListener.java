/*
 * Connects the fragment's pull-to-refresh gesture to ChooseServerViewModel.Companion.refresh,
 * passing the fragment's view model and true on every pull. The spinner's state is set separately
 * from Loading values, as ServerListObserver2 does in mode 0.
 */
package app.login;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bravarex.chat.login.ServerListFragment;
import com.bravarex.chat.vm.ChooseServerViewModel;

public final class ServerListRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final ServerListFragment fragment;

    public ServerListRefreshListener(ServerListFragment serverListFragment) {
        this.fragment = serverListFragment;
    }

    @Override // androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener
    public final void onRefresh() {
        // The second argument is refresh's default: the nodes are checked again
        ChooseServerViewModel.Companion.refresh(this.fragment.getViewModel(), true);
    }
}
