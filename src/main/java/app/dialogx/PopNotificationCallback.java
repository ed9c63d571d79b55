package app.dialogx;

import com.kongzue.dialogx.dialogs.PopNotification;
import com.kongzue.dialogx.interfaces.DialogLifecycleCallback;

/**
 * Lifecycle callback for a {@link PopNotification} that keeps the default behaviour.
 */
public class PopNotificationCallback extends DialogLifecycleCallback<PopNotification> {

    /**
     * The notification argument is not stored. Every callback keeps the parent's default
     * behaviour.
     */
    public PopNotificationCallback(PopNotification popNotification) {

    }

}
