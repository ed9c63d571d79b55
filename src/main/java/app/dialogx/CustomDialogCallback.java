package app.dialogx;

import com.kongzue.dialogx.dialogs.CustomDialog;
import com.kongzue.dialogx.interfaces.DialogLifecycleCallback;

/**
 * Lifecycle callback for a {@link CustomDialog} that keeps the default behaviour.
 */
public class CustomDialogCallback extends DialogLifecycleCallback<CustomDialog> {

    /**
     * The dialog argument is not stored. Every callback keeps the parent's behaviour.
     */
    public CustomDialogCallback(CustomDialog dialog) {

    }

}
