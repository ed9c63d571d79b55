/*
 * Dismisses the held PopTip once a java.util.Timer runs this task, the same way
 * PopNotificationHideTask does.
 */
package app.dialogx;

import com.kongzue.dialogx.dialogs.PopTip;

import java.util.TimerTask;

public class PopTipHideTask extends TimerTask {

    public final PopTip tip;

    public PopTipHideTask(PopTip popTip) {
        tip = popTip;
    }

    @Override
    public void run() {
        tip.dismiss();
    }

}
