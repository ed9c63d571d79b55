/*
 * Adapts a BscRedPacketRecordActivity to an androidx Observer. The constructor stores the activity
 * and an int kind, and each onChanged call casts the value and forwards it to the flag callback or
 * the error callback.
 */
package app.redpacket;

import androidx.lifecycle.Observer;

import com.bravarex.chat.redpacket.ui.BscRedPacketRecordActivity;

// Forwards observed values to the BscRedPacketRecordActivity callback picked by kind.
public final class BscRedPacketRecordObserver implements Observer {
    public final int kind;
    public final BscRedPacketRecordActivity activity;

    @Override
    public final void onChanged(Object obj) {
        // Kind 0 expects a Boolean. Every other kind expects a Throwable, and a value of the wrong
        // type throws ClassCastException at the cast.
        switch (kind) {
            case 0:
                BscRedPacketRecordActivity.onFlagChanged(activity, (Boolean) obj);
                return;
            default:
                BscRedPacketRecordActivity.onError(activity, (Throwable) obj);
                return;
        }
    }

    public BscRedPacketRecordObserver(BscRedPacketRecordActivity bscRedPacketRecordActivity, int i) {
        this.kind = i;
        this.activity = bscRedPacketRecordActivity;
    }
}
