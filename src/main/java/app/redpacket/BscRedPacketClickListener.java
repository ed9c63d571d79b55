/*
 * Adapts a BscRedPacketActivity to View.OnClickListener for view taps. The constructor stores the
 * activity and an int kind, and each click calls one static view handler on the activity class
 * with that activity and the tapped view.
 */
package app.redpacket;

import android.view.View;

import com.bravarex.chat.redpacket.ui.BscRedPacketActivity;

// Forwards clicks to the BscRedPacketActivity handler picked by kind.
public final class BscRedPacketClickListener implements View.OnClickListener {
    public final int kind;
    public final BscRedPacketActivity activity;

    @Override
    public final void onClick(View view) {
        // The kind is final, so the handler chosen for a listener never changes after
        // construction.
        switch (kind) {
            case 0:
                BscRedPacketActivity.onFirstViewClicked(activity, view);
                return;
            case 1:
                BscRedPacketActivity.onSecondViewClicked(activity, view);
                return;
            // Every kind other than 0 or 1 lands here, so kind 2 and kind 9 both call the third
            // view handler.
            default:
                BscRedPacketActivity.onThirdViewClicked(activity, view);
                return;
        }
    }

    public BscRedPacketClickListener(BscRedPacketActivity bscRedPacketActivity, int i) {
        this.kind = i;
        this.activity = bscRedPacketActivity;
    }
}
