package app.chat.conversation;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Stateless, so one shared instance serves every view: opens the wallet (account) management
 * screen.
 */
public final class SessionListActionClickListener implements View.OnClickListener {
    public static final SessionListActionClickListener accountClick = new SessionListActionClickListener();

    @Override
    public final void onClick(View view) {
        ARouter.getInstance().build("/main/wallet_manage").navigation();
    }
}
