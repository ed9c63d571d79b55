/*
 * Lets a click on some other view act as a click on the stored CheckBox. performClick toggles the
 * box and fires the box's own listeners, so its check-change handling runs as if the box itself
 * were tapped. kind 0, 1 and any other value all lead to the same performClick call.
 */
package chat.holder;

import android.view.View;
import android.widget.CheckBox;

import kotlin.jvm.internal.Intrinsics;

public final class CheckBoxClickListener implements View.OnClickListener {

    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                CheckBox select = checkBox;
                Intrinsics.checkNotNullParameter(select, "$select");
                select.performClick();
                return;
            }
            case 1: {
                CheckBox cbSelect = checkBox;
                Intrinsics.checkNotNullParameter(cbSelect, "$cbSelect");
                cbSelect.performClick();
                return;
            }
            default: {
            }
        }
        CheckBox cbSelect = checkBox;
        Intrinsics.checkNotNullParameter(cbSelect, "$cbSelect");
        cbSelect.performClick();
    }

    public final int kind;
    public final CheckBox checkBox;

    public CheckBoxClickListener(CheckBox checkBox, int i) {
        kind = i;
        // Both branches store the same CheckBox, so kind only decides which switch arm runs.
        if (i != 1) {
            this.checkBox = checkBox;
        } else {
            this.checkBox = checkBox;
        }
    }
}
