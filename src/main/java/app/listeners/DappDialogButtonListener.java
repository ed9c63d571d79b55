/*
 * One instance is made per button, with kind fixed at construction. onClick only picks the
 * DappActivity handler and passes it the stored dialog and activity, so the button's work happens
 * in the activity.
 */
package app.listeners;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.bravarex.chat.search.DappActivity;

/**
 * Click listener for dialog buttons in {@link DappActivity}. Each {@code kind}
 * forwards the dialog, the activity and the clicked view to its handler there.
 */
public final class DappDialogButtonListener implements View.OnClickListener {

    public final int kind;
    public final AlertDialog dialog;
    public final DappActivity activity;

    public DappDialogButtonListener(AlertDialog dialog, DappActivity activity, int kind) {
        this.kind = kind;
        this.dialog = dialog;
        this.activity = activity;
    }

    /**
     * Same as the other constructor with the first two arguments swapped; both fill the same
     * fields, so either order gives the same behavior.
     */
    public DappDialogButtonListener(DappActivity activity, AlertDialog dialog, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0:
                DappActivity.onDialogCancelClick(activity, dialog, v);
                return;
            case 1:
                DappActivity.onDialogConfirmClick(activity, dialog, v);
                return;
            case 2:
                DappActivity.onDialogCloseClick(activity, dialog, v);
                return;
            // Kinds 3 and 4 pass the dialog before the activity, matching those handlers'
            // parameter order; kind 4 and any other value reach the default.
            case 3:
                DappActivity.onDialogPositiveClick(dialog, activity, v);
                return;
            default:
                DappActivity.onDialogNegativeClick(dialog, activity, v);
        }
    }
}
