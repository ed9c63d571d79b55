package app.chat.conversation;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Shared navigation listeners: kind 0 opens the DApp search, kind 1 the DApp list (swaps are made
 * in a DApp).
 */
public final class SessionListNavClickListener implements View.OnClickListener {
    public static final SessionListNavClickListener searchClick = new SessionListNavClickListener(0);
    public static final SessionListNavClickListener walletClick = new SessionListNavClickListener(1);
    public final int kind;

    public SessionListNavClickListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                ARouter.getInstance().build("/main/search_local").navigation();
                return;
            default:
                ARouter.getInstance().build("/main/app_dapp_list").navigation();
                return;
        }
    }
}
