/*
 * Adapts a SendRedPacketActivity to an androidx Observer. The constructor stores the activity and
 * an int kind, and each onChanged casts the value to the type the chosen static callback expects
 * and forwards it with the activity.
 */
package app.redpacket;

import androidx.lifecycle.Observer;

import com.bravarex.chat.redpacket.ui.SendRedPacketActivity;

import java.util.List;

// Forwards observed values to the SendRedPacketActivity callback picked by kind.
public final class SendRedPacketDataObserver implements Observer {
    public final int kind;
    public final SendRedPacketActivity activity;

    @Override
    public final void onChanged(Object obj) {
        // Kind 0 expects a List, kind 1 a String, and every other kind an Integer, so kinds 2 and
        // -3 both call onNumberChanged. A mismatched value throws ClassCastException.
        switch (kind) {
            case 0:
                SendRedPacketActivity.onFirstListChanged(activity, (List) obj);
                return;
            case 1:
                SendRedPacketActivity.onTextChanged(activity, (String) obj);
                return;
            default:
                SendRedPacketActivity.onNumberChanged(activity, (Integer) obj);
                return;
        }
    }

    public SendRedPacketDataObserver(SendRedPacketActivity sendRedPacketActivity, int i) {
        this.kind = i;
        this.activity = sendRedPacketActivity;
    }
}
