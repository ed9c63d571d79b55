/*
 * Adapts a BscRedPacketDetailActivity to an androidx Observer. The constructor stores the activity
 * and an int kind, and every onChanged call casts the incoming value to the type the selected
 * static callback takes before forwarding it with the activity.
 */
package app.redpacket;

import androidx.lifecycle.Observer;

import com.bravarex.chat.redpacket.ui.BscRedPacketDetailActivity;

// Forwards observed values to the BscRedPacketDetailActivity callback picked by kind.
public final class BscRedPacketDetailDataObserver implements Observer {
    public final int kind;
    public final BscRedPacketDetailActivity activity;

    @Override
    public final void onChanged(Object obj) {
        // The expected value types are String for kind 0, Throwable for 1, Long for 2 and 3, and
        // Integer for any other kind. Any other type throws ClassCastException at the cast, and
        // null is forwarded as null.
        switch (kind) {
            case 0:
                BscRedPacketDetailActivity.onAddressChanged(activity, (String) obj);
                return;
            case 1:
                BscRedPacketDetailActivity.onPacketInfoError(activity, (Throwable) obj);
                return;
            case 2:
                BscRedPacketDetailActivity.onSendTimeChanged(activity, (Long) obj);
                return;
            case 3:
                BscRedPacketDetailActivity.onClaimTimeChanged(activity, (Long) obj);
                return;
            // Kinds 4, 5 and negatives all end up at the withdraw status callback.
            default:
                BscRedPacketDetailActivity.onWithdrawStatusChanged(activity, (Integer) obj);
                return;
        }
    }

    public BscRedPacketDetailDataObserver(BscRedPacketDetailActivity bscRedPacketDetailActivity, int i) {
        this.kind = i;
        this.activity = bscRedPacketDetailActivity;
    }
}
