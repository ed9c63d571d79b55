package app.dialogx;

import com.kongzue.dialogx.dialogs.PopMenu;
import com.kongzue.dialogx.interfaces.DialogLifecycleCallback;

/**
 * Lifecycle callback for a {@link PopMenu} that keeps the default behaviour.
 */
public class PopMenuCallback extends DialogLifecycleCallback<PopMenu> {

    /**
     * The menu argument is not stored. Every callback keeps the parent's behaviour.
     */
    public PopMenuCallback(PopMenu popMenu) {

    }

}
