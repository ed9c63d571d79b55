package app.dialogx;

import com.kongzue.dialogx.dialogs.FullScreenDialog;
import com.kongzue.dialogx.interfaces.DialogLifecycleCallback;

/**
 * Lifecycle callback for a {@link FullScreenDialog} that keeps the default behaviour.
 */
public class FullScreenDialogCallback extends DialogLifecycleCallback<FullScreenDialog> {

    /**
     * The dialog argument is not stored. Every callback keeps the parent's default behaviour.
     */
    public FullScreenDialogCallback(FullScreenDialog firstDialog) {

    }

}
