package app.chat.conversation;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Shared click listeners of the session list's shortcuts. Each instance holds only its kind, so
 * one instance serves any number of views.
 */
public final class SessionListClickListener implements View.OnClickListener {
    /** Opens the screen that creates a group and invites members. */
    public static final SessionListClickListener createInviteClick = new SessionListClickListener(0);
    /** Opens the transfer screen; it picks the first coin of the wallet. */
    public static final SessionListClickListener walletClick = new SessionListClickListener(1);
    public final int kind;

    public SessionListClickListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                ARouter.getInstance().build("/main/create_invite_group").navigation();
                return;
            default:
                ARouter.getInstance().build("/wallet/transfer").withString("target", "").navigation();
                return;
        }
    }
}
