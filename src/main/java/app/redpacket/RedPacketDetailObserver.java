/*
 * Adapts a RedPacketDetailActivity to an androidx Observer. The constructor stores the activity
 * and an int kind, and each onChanged casts the value and hands it either to the RedPacketInfo
 * callback or to the list callback.
 */
package app.redpacket;

import androidx.lifecycle.Observer;

import com.bravarex.chat.redpacket.data.bean.RedPacketInfo;
import com.bravarex.chat.redpacket.ui.RedPacketDetailActivity;

import java.util.List;

// Forwards observed values to the RedPacketDetailActivity callback picked by kind.
public final class RedPacketDetailObserver implements Observer {
    public final int kind;
    public final RedPacketDetailActivity activity;

    @Override
    public final void onChanged(Object obj) {
        // Kind 0 expects a RedPacketInfo, and every other kind expects a List. A value of another
        // type throws ClassCastException at the cast.
        switch (kind) {
            case 0:
                RedPacketDetailActivity.onRedPacketInfoChanged(activity, (RedPacketInfo) obj);
                return;
            default:
                RedPacketDetailActivity.onListChanged(activity, (List) obj);
                return;
        }
    }

    public RedPacketDetailObserver(RedPacketDetailActivity redPacketDetailActivity, int i) {
        this.kind = i;
        this.activity = redPacketDetailActivity;
    }
}
