/*
 * Adapts a BscRedPacketActivity to an androidx Observer for text, flag and map updates. The
 * constructor stores the activity and an int kind, and each onChanged casts the value to the type
 * the selected static callback takes and forwards it with the activity.
 */
package app.redpacket;

import androidx.lifecycle.Observer;

import com.bravarex.chat.redpacket.ui.BscRedPacketActivity;

import java.util.Map;

// Forwards observed values to the BscRedPacketActivity callback picked by kind.
public final class BscRedPacketStateObserver implements Observer {
    public final int kind;
    public final BscRedPacketActivity activity;

    @Override
    public final void onChanged(Object obj) {
        // Kind 0 expects a String, kind 1 a Boolean, and any other kind a Map. A mismatched type
        // fails its cast with ClassCastException, and null is passed on.
        switch (kind) {
            case 0:
                BscRedPacketActivity.onTextChanged(activity, (String) obj);
                return;
            case 1:
                BscRedPacketActivity.onFlagChanged(activity, (Boolean) obj);
                return;
            default:
                BscRedPacketActivity.onMapChanged(activity, (Map) obj);
                return;
        }
    }

    public BscRedPacketStateObserver(BscRedPacketActivity bscRedPacketActivity, int i) {
        this.kind = i;
        this.activity = bscRedPacketActivity;
    }
}
