package app.chat.conversation;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Stateless, so one shared instance serves every view: "receive" opens the user's own QR code,
 * which carries the address to pay to.
 */
public final class SessionListMenuClickListener implements View.OnClickListener {
    public static final SessionListMenuClickListener walletClick = new SessionListMenuClickListener();

    @Override
    public final void onClick(View view) {
        ARouter.getInstance().build("/main/qr_code").navigation();
    }
}
