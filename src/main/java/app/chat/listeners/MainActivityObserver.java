/*
 * Forwards LiveData values to one of three static MainActivity handlers picked by type. Type 0
 * sends a StatusEventPayload to the status handler, 1 sends an Integer to the notice handler, and
 * any other value sends an Integer to the unread handler.
 */
package app.chat.listeners;

import androidx.lifecycle.Observer;

import com.bravarex.chat.app.MainActivity;

import model.tabstate.StatusEventPayload;

public final class MainActivityObserver implements Observer {

    public final int type;
    public final MainActivity activity;

    public MainActivityObserver(MainActivity mainActivity, int type) {
        this.type = type;
        this.activity = mainActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        int type = this.type;
        if (type == 0) {
            MainActivity.onStatusChanged(this.activity, (StatusEventPayload) obj);
        } else if (type != 1) {
            MainActivity.onUnreadChanged(this.activity, (Integer) obj);
        } else {
            MainActivity.onNoticeChanged(this.activity, (Integer) obj);
        }
    }
}
