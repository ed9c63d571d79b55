/*
 * Routes a click either to a server group row in the server list fragment or to a dapp entry in
 * DappActivity, depending on which constructor built the listener. Each constructor fills the
 * shared untyped fields with its own owner, value and position, and onClick casts them back to
 * those types.
 */
package app.chat.listener;

import android.view.View;

import com.bravarex.chat.contact.ChatServerListFragment;
import com.bravarex.chat.core.data.bean.ServerGroupInfo;
import com.bravarex.chat.search.DappActivity;

public final class ClickActionListener implements View.OnClickListener {
    public final int kind;
    public final Object owner;
    public final Object value;
    public final int extra;

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                {
                    ChatServerListFragment fragment = (ChatServerListFragment) this.owner;
                    ServerGroupInfo item = (ServerGroupInfo) this.value;
                    int position = this.extra;
                    // In selection mode the row goes to the fragment's callback, and nothing
                    // happens if no callback is set; otherwise the group opens in the add-group
                    // screen.
                    if (fragment.selectable) {
                        kotlin.jvm.functions.Function1 onSelect = fragment.getOnServerSelected();
                        if (onSelect != null) {
                            onSelect.invoke(item);
                        }
                    } else {
                        // The first entry is the default group
                        boolean defaultGroup = position == 0;
                        // The screen starts for a result with request code 100, so the reply
                        // returns to the fragment's activity under that code; requireActivity
                        // throws if the fragment is detached.
                        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/main/add_server_group").withSerializable("info", item)
                                .withBoolean("defaultGroup", defaultGroup)
                                .navigation(fragment.requireActivity(), 100);
                    }
                    return;
                }
            default:
                // Only the second constructor sets kind 1, which reaches here with the activity,
                // position and string it stored.
                DappActivity.onDappClick((DappActivity) this.owner, this.extra, (String) this.value, view);
                return;
        }
    }

    public ClickActionListener(ChatServerListFragment chatServerListFragment, ServerGroupInfo serverGroupInfo, int i) {
        this.kind = 0;
        this.owner = chatServerListFragment;
        this.value = serverGroupInfo;
        this.extra = i;
    }

    public ClickActionListener(DappActivity dappActivity, int i, String str) {
        this.kind = 1;
        this.owner = dappActivity;
        this.extra = i;
        this.value = str;
    }
}
