/*
 * Adapts a SendRedPacketActivity to an androidx Observer for loading, list and error updates. The
 * constructor stores the activity and an int kind, and each onChanged casts the value to the type
 * the selected static callback needs and forwards it with the activity.
 */
package app.redpacket;

import androidx.lifecycle.Observer;

import com.bravarex.chat.redpacket.ui.SendRedPacketActivity;
import com.seltavex.architecture.mvvm.Loading;

import java.util.List;

// Forwards observed values to the SendRedPacketActivity callback picked by kind.
public final class SendRedPacketStateObserver implements Observer {
    public final int kind;
    public final SendRedPacketActivity activity;

    @Override
    public final void onChanged(Object obj) {
        // Kind 0 expects a Loading, kind 1 a List, and any other kind a Throwable. A value of
        // another type throws ClassCastException, and null is passed on unchanged.
        switch (kind) {
            case 0:
                SendRedPacketActivity.onLoadingChanged(activity, (Loading) obj);
                return;
            case 1:
                SendRedPacketActivity.onSecondListChanged(activity, (List) obj);
                return;
            default:
                SendRedPacketActivity.onError(activity, (Throwable) obj);
                return;
        }
    }

    public SendRedPacketStateObserver(SendRedPacketActivity sendRedPacketActivity, int i) {
        this.kind = i;
        this.activity = sendRedPacketActivity;
    }
}
