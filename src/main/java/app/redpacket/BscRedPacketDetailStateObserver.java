/*
 * Adapts a BscRedPacketDetailActivity to an androidx Observer for loading, packet, record and
 * withdraw results. The constructor stores the activity and an int kind, and each onChanged casts
 * the value to what the chosen static callback needs and forwards it with the activity.
 */
package app.redpacket;

import androidx.lifecycle.Observer;

import com.bravarex.chat.redpacket.ui.BscRedPacketDetailActivity;

import java.util.List;

// Forwards observed values to the BscRedPacketDetailActivity callback picked by kind.
public final class BscRedPacketDetailStateObserver implements Observer {
    public final int kind;
    public final BscRedPacketDetailActivity activity;

    @Override
    public final void onChanged(Object obj) {
        // The expected value types are Boolean for kind 0, BscPacketInfo for 1, List for 2, String
        // for 3, and Throwable for 4 and every other kind. A value of another type throws
        // ClassCastException here, and null passes through.
        switch (kind) {
            case 0:
                BscRedPacketDetailActivity.onLoadingChanged(activity, (Boolean) obj);
                return;
            case 1:
                BscRedPacketDetailActivity.onPacketInfo(activity, (BscPacketInfo) obj);
                return;
            case 2:
                BscRedPacketDetailActivity.onClaimRecordsChanged(activity, (List) obj);
                return;
            case 3:
                BscRedPacketDetailActivity.onWithdrawSuccess(activity, (String) obj);
                return;
            case 4:
                BscRedPacketDetailActivity.onRecordsError(activity, (Throwable) obj);
                return;
            // Any kind other than 0 to 4, for example 5 or -1, is treated as a withdraw error.
            default:
                BscRedPacketDetailActivity.onWithdrawError(activity, (Throwable) obj);
                return;
        }
    }

    public BscRedPacketDetailStateObserver(BscRedPacketDetailActivity bscRedPacketDetailActivity, int i) {
        this.kind = i;
        this.activity = bscRedPacketDetailActivity;
    }
}
