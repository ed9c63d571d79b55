/*
 * Routes a dialog dismissal to one of two activity types. Each constructor records which activity
 * it received by setting kind, and onDismiss casts the stored Object back to that type before
 * calling that activity's static dismissal handler.
 */
package app.redpacket;

import android.content.DialogInterface;

import com.bravarex.chat.redpacket.ui.BscRedPacketActivity;
import com.bravarex.chat.search.DappActivity;

// Forwards dialog dismissal to the activity passed in the constructor.
public final class BscRedPacketDismissListener implements DialogInterface.OnDismissListener {
    /**
     * Declared as Object so that one field can hold either activity. Both fields are final and are
     * set together in each constructor, so the cast in onDismiss matches the constructor that was
     * used.
     */
    public final Object activity;
    public final int kind;

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        switch (kind) {
            case 0:
                BscRedPacketActivity.onDialogDismissed((BscRedPacketActivity) activity, dialogInterface);
                return;
            default:
                DappActivity.onDialogDismissed((DappActivity) activity, dialogInterface);
                return;
        }
    }

    public BscRedPacketDismissListener(BscRedPacketActivity bscRedPacketActivity) {
        // Kind 0 selects the BscRedPacketActivity branch.
        this.kind = 0;
        this.activity = bscRedPacketActivity;
    }

    public BscRedPacketDismissListener(DappActivity dappActivity) {
        // Any nonzero kind selects the DappActivity branch, so this constructor uses 1.
        this.kind = 1;
        this.activity = dappActivity;
    }
}
