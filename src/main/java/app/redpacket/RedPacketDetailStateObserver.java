/*
 * Adapts a RedPacketDetailActivity to an androidx Observer for loading, receive and text updates.
 * The constructor stores the activity and an int kind, and each onChanged casts the value to the
 * type the chosen static callback takes and forwards it with the activity.
 */
package app.redpacket;

import androidx.lifecycle.Observer;

import com.bravarex.chat.redpacket.data.bean.ReceiveInfo;
import com.bravarex.chat.redpacket.ui.RedPacketDetailActivity;
import com.seltavex.architecture.mvvm.Loading;

// Forwards observed values to the RedPacketDetailActivity callback picked by kind.
public final class RedPacketDetailStateObserver implements Observer {
    public final int kind;
    public final RedPacketDetailActivity activity;

    @Override
    public final void onChanged(Object obj) {
        // Kind 0 expects a Loading, kind 1 a ReceiveInfo, and any other kind a String. For
        // instance, kinds 2 and 7 both reach onTextChanged. A wrong type fails its cast with
        // ClassCastException.
        switch (kind) {
            case 0:
                RedPacketDetailActivity.onLoadingChanged(activity, (Loading) obj);
                return;
            case 1:
                RedPacketDetailActivity.onReceiveInfoChanged(activity, (ReceiveInfo) obj);
                return;
            default:
                RedPacketDetailActivity.onTextChanged(activity, (String) obj);
                return;
        }
    }

    public RedPacketDetailStateObserver(RedPacketDetailActivity redPacketDetailActivity, int i) {
        this.kind = i;
        this.activity = redPacketDetailActivity;
    }
}
