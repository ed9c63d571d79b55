/*
 * PopupWindow dismiss listener that invokes a stored Kotlin Function0 when the popup closes; each
 * mode branch performs the same check and invoke.
 */
package app.listener;

import android.widget.PopupWindow;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class LambdaDismissListener implements PopupWindow.OnDismissListener {

    public final int mode;

    public final Function0 action;

    public LambdaDismissListener(Function0 function0, int i) {
        this.mode = i;
        this.action = function0;
    }

    @Override
    public final void onDismiss() {
        switch (mode) {
            case 0:
                Function0 function0 = action;
                // A null action throws here before invoke, so the failure shows up at dismiss
                // time, not when the listener is built.
                Intrinsics.checkNotNullParameter(function0, "$tmp0");
                function0.invoke();
                return;
            default:
                Function0 function02 = action;
                Intrinsics.checkNotNullParameter(function02, "$tmp0");
                function02.invoke();
                return;
        }
    }
}
