package app.dialogx;

import com.kongzue.dialogx.dialogs.PopTip;
import com.kongzue.dialogx.interfaces.DialogLifecycleCallback;

/**
 * Lifecycle callback for a {@link PopTip} that keeps the default behaviour.
 */
public class PopTipCallback extends DialogLifecycleCallback<PopTip> {

    /**
     * The tip argument is not stored. Every callback keeps the parent's behaviour.
     */
    public PopTipCallback(PopTip popTip) {

    }

}
