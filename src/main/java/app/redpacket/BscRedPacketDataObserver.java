/*
 * Adapts a BscRedPacketActivity to an androidx Observer. The constructor stores the activity and
 * an int kind, and each onChanged call casts the raw value to the type the chosen static callback
 * expects, then passes it along with the activity.
 */
package app.redpacket;

import androidx.lifecycle.Observer;

import com.bravarex.chat.redpacket.ui.BscRedPacketActivity;

import java.util.List;

// Forwards observed values to the BscRedPacketActivity callback picked by kind.
public final class BscRedPacketDataObserver implements Observer {
    public final int kind;
    public final BscRedPacketActivity activity;

    @Override
    public final void onChanged(Object obj) {
        // Each kind needs a matching value type: Integer for 0, Throwable for 1, and List for 2
        // and above. A mismatched value fails its cast with ClassCastException, while null passes
        // through any cast unchanged.
        switch (kind) {
            case 0:
                BscRedPacketActivity.onNumberChanged(activity, (Integer) obj);
                return;
            case 1:
                BscRedPacketActivity.onError(activity, (Throwable) obj);
                return;
            case 2:
                BscRedPacketActivity.onFirstListChanged(activity, (List) obj);
                return;
            // Any kind above 2, and any negative kind, reaches the second list callback.
            default:
                BscRedPacketActivity.onSecondListChanged(activity, (List) obj);
                return;
        }
    }

    public BscRedPacketDataObserver(BscRedPacketActivity bscRedPacketActivity, int i) {
        this.kind = i;
        this.activity = bscRedPacketActivity;
    }
}
