/*
 * Shared click handlers for four shortcuts, each a singleton picked by kind: opening the QR code
 * screen, a red packet detail view action, the dapp like screen and a search user view action.
 */
package app.chat.listener;

import android.view.View;

import com.bravarex.chat.redpacket.ui.RedPacketDetailActivity;
import com.bravarex.chat.ui.SearchUserActivity;

public final class ShortcutClickListener implements View.OnClickListener {
    /**
     * The instances hold no per-view state, so one instance per kind can be set on any number of
     * views.
     */
    public static final ShortcutClickListener qrCodeClick = new ShortcutClickListener(0);
    public static final ShortcutClickListener redPacketClick = new ShortcutClickListener(1);
    public static final ShortcutClickListener dappLikeClick = new ShortcutClickListener(2);
    public static final ShortcutClickListener searchUserClick = new ShortcutClickListener(3);
    public final int kind;

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                // The route is started without a context or extras.
                com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/main/qr_code").navigation();
                return;
            case 1:
                RedPacketDetailActivity.onViewClicked(view);
                return;
            case 2:
                com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/main/app_dapp_like").navigation();
                return;
            // Kind 3, and any kind not listed above, reaches the search user handler.
            default:
                SearchUserActivity.onViewClicked(view);
                return;
        }
    }

    public ShortcutClickListener(int i) {
        this.kind = i;
    }
}
