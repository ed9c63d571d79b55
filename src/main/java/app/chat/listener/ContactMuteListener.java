/*
 * Lets ContactInfoActivity act as both a mute popup listener and a dialog button listener by
 * forwarding the chosen mute value and the clicked dialog to its static handlers.
 */
package app.chat.listener;

import com.bravarex.chat.contact.ContactInfoActivity;
import com.bravarex.chat.widget.MutePopupWindow;

import app.widget.dialog.DialogHandle;

public final class ContactMuteListener implements MutePopupWindow.MuteListener, DialogHandle.ButtonClickListener {
    public final ContactInfoActivity activity;

    @Override
    public void onMuteSelected(long j) {
        // The selected value passes through unchanged, so its meaning is set by the popup and the
        // activity.
        ContactInfoActivity.onMuteSelected(this.activity, j);
    }

    @Override
    public void onClick(DialogHandle dialogHandle) {
        ContactInfoActivity.onDialogButtonClick(this.activity, dialogHandle);
    }

    public ContactMuteListener(ContactInfoActivity contactInfoActivity, int i) {
        this.activity = contactInfoActivity;
    }
}
