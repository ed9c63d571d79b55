/*
 * Dismisses the held PopNotification when a java.util.Timer runs this task, and a TimerTask
 * instance can be scheduled only once.
 */
package app.dialogx;

import com.kongzue.dialogx.dialogs.PopNotification;

import java.util.TimerTask;

public class PopNotificationHideTask extends TimerTask {

    public final PopNotification notification;

    public PopNotificationHideTask(PopNotification popNotification) {
        notification = popNotification;
    }

    @Override
    public void run() {
        notification.dismiss();
    }

}
