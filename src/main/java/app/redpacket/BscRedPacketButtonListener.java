/*
 * Adapts a BscRedPacketActivity to View.OnClickListener. The constructor stores the activity and
 * an int kind, and each click calls one static button handler on the activity class, passing that
 * activity and the clicked view.
 */
package app.redpacket;

import android.view.View;

import com.bravarex.chat.redpacket.ui.BscRedPacketActivity;

// Forwards clicks to the BscRedPacketActivity handler picked by kind.
public final class BscRedPacketButtonListener implements View.OnClickListener {
    public final int kind;
    public final BscRedPacketActivity activity;

    @Override
    public final void onClick(View view) {
        // The kind is read on every click, but it is final, so a given listener always reaches the
        // same handler.
        switch (kind) {
            case 0:
                BscRedPacketActivity.onFirstButtonClicked(activity, view);
                return;
            case 1:
                BscRedPacketActivity.onSecondButtonClicked(activity, view);
                return;
            // Every kind other than 0 or 1 lands here, so kind 2 and kind -1 both call the third
            // button handler.
            default:
                BscRedPacketActivity.onThirdButtonClicked(activity, view);
                return;
        }
    }

    public BscRedPacketButtonListener(BscRedPacketActivity bscRedPacketActivity, int i) {
        this.kind = i;
        this.activity = bscRedPacketActivity;
    }
}
