/*
 * Takes Integer positions from LiveData and calls notifyItemChanged on the ServerListFragment's
 * RecyclerView adapter, so that only the row at that position is redrawn. Both kinds do the same
 * work, which lets one observer type be registered on two sources with different kind values. The
 * fragment's adapter must exist before the first value arrives.
 */
package app.login;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.bravarex.chat.login.ServerListFragment;

import kotlin.jvm.internal.Intrinsics;

public final class ServerListObserver implements Observer<Object> {

    public final int kind;

    public final ServerListFragment fragment;

    @Override
    public final void onChanged(Object obj) {
        switch (kind) {
            case 0:
                ServerListFragment serverListFragment = fragment;
                Integer num = (Integer) obj;
                Intrinsics.checkNotNullParameter(serverListFragment, "this$0");
                RecyclerView.Adapter adapter = serverListFragment.mAdapter;
                if (adapter != null) {
                    // A null position throws NullPointerException naming "it" before unboxing. A
                    // value of 3, for example, refreshes only the fourth row.
                    Intrinsics.checkNotNullExpressionValue(num, "it");
                    adapter.notifyItemChanged(num.intValue());
                    return;
                }
                // Reached only when mAdapter is still null, that is, when the observer fires
                // before the fragment has created its adapter.
                Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                throw null;
            default:
                ServerListFragment serverListFragment2 = fragment;
                Integer num2 = (Integer) obj;
                Intrinsics.checkNotNullParameter(serverListFragment2, "this$0");
                RecyclerView.Adapter adapter2 = serverListFragment2.mAdapter;
                if (adapter2 != null) {
                    Intrinsics.checkNotNullExpressionValue(num2, "it");
                    adapter2.notifyItemChanged(num2.intValue());
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                throw null;
        }
    }

    public ServerListObserver(ServerListFragment serverListFragment, int i) {
        this.kind = i;
        this.fragment = serverListFragment;
    }
}
