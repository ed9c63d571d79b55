/*
 * Keeps the server list fragment's adapter in step with two LiveData streams. Kind 0 replaces the
 * whole list of groups. Any other kind takes a pair of server address and state, updates the state
 * on each matching row in place, and refreshes only those rows.
 */
package app.chat.listener;

import androidx.lifecycle.Observer;

import app.net.MessageUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bravarex.chat.contact.ChatServerListFragment;
import com.bravarex.chat.core.data.bean.ServerGroupInfo;

import java.util.List;

public final class ServerGroupObserver implements Observer {
    public final int kind;
    public final ChatServerListFragment fragment;

    @Override
    public final void onChanged(Object obj) {
        switch (kind) {
            case 0:
                {
                    ChatServerListFragment fragment = this.fragment;
                    List list = (List) obj;
                    BaseQuickAdapter adapter = fragment.mAdapter;
                    // setList swaps the adapter's data and redraws every row, so this path suits a
                    // fresh load rather than a single update.
                    adapter.setList(list);
                    return;
                }
            default:
                {
                    ChatServerListFragment fragment = this.fragment;
                    kotlin.Pair pair = (kotlin.Pair) obj;
                    String address = (String) pair.getFirst();
                    // The state is read through Number, so any boxed numeric type is accepted.
                    int state = ((Number) pair.getSecond()).intValue();
                    BaseQuickAdapter adapter = fragment.mAdapter;
                    Iterable data = adapter.getData();
                    int index = 0;
                    for (Object element : data) {
                        int next = index + 1;
                        // Guards the manual counter against wrapping past Integer.MAX_VALUE,
                        // throwing before a negative position could be notified.
                        if (index < 0) {
                            kotlin.collections.CollectionsKt.throwIndexOverflow();
                            throw null;
                        }
                        ServerGroupInfo info = (ServerGroupInfo) element;
                        // Refresh only the rows of this server whose state actually changed
                        if (kotlin.jvm.internal.Intrinsics.areEqual(MessageUtils.INSTANCE.extractAuthority(info.getValue()), address) && info.getState() != state) {
                            info.setState(state);
                            fragment.mAdapter.notifyItemChanged(index);
                        }
                        index = next;
                    }
                    return;
                }
        }
    }

    public ServerGroupObserver(ChatServerListFragment serverListFragment, int i) {
        this.kind = i;
        this.fragment = serverListFragment;
    }
}
