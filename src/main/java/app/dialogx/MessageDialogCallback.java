package app.dialogx;

import com.kongzue.dialogx.dialogs.MessageDialog;
import com.kongzue.dialogx.interfaces.DialogLifecycleCallback;

/**
 * Lifecycle callback for a {@link MessageDialog} that keeps the default behaviour.
 */
public class MessageDialogCallback extends DialogLifecycleCallback<MessageDialog> {

    /**
     * The dialog argument is not stored. Every callback keeps the parent's behaviour.
     */
    public MessageDialogCallback(MessageDialog dialog) {

    }

}
