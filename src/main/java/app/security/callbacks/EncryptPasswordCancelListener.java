/*
 * Passes a cancelled password dialog on to the cancel callback registered on its fragment. When no
 * callback is registered, cancelling does nothing more.
 */
package app.security.callbacks;

import android.content.DialogInterface;

import com.bravarex.chat.biz.ui.PasswordVerifyFragment;
import com.bravarex.chat.security.SetEncryptPasswordDialogFragment;

import callback.CancelCallback;

public final class EncryptPasswordCancelListener implements DialogInterface.OnCancelListener {
    public final SetEncryptPasswordDialogFragment fragment;

    public EncryptPasswordCancelListener(SetEncryptPasswordDialogFragment setEncryptPasswordDialogFragment) {
        this.fragment = setEncryptPasswordDialogFragment;
    }

    @Override // android.content.DialogInterface.OnCancelListener
    public final void onCancel(DialogInterface dialogInterface) {
        // The assignment compiles only because SetEncryptPasswordDialogFragment is a
        // PasswordVerifyFragment, which is where getListener comes from.
        PasswordVerifyFragment verifyFragment = this.fragment;
        CancelCallback callback = verifyFragment.getListener();
        // A null listener is skipped, so cancelling before one is set has no effect.
        if (callback != null) {
            callback.onCancel();
        }
    }
}
