/*
 * Opens the soft keyboard on the password field once the set-password dialog is shown. It reads
 * the fragment's binding at show time, so that binding must be set by then.
 */
package app.security.callbacks;

import android.content.DialogInterface;

import com.bravarex.chat.databinding.DialogSetEncryptPasswordBinding;
import com.bravarex.chat.security.SetEncryptPasswordDialogFragment;
import com.seltavex.architecture.util.KeyboardUtils;

public final class EncryptPasswordShowListener implements DialogInterface.OnShowListener {
    public final SetEncryptPasswordDialogFragment fragment;

    public EncryptPasswordShowListener(SetEncryptPasswordDialogFragment setEncryptPasswordDialogFragment) {
        this.fragment = setEncryptPasswordDialogFragment;
    }

    @Override // android.content.DialogInterface.OnShowListener
    public final void onShow(DialogInterface dialogInterface) {
        SetEncryptPasswordDialogFragment fragment = this.fragment;
        DialogSetEncryptPasswordBinding binding = fragment.binding;
        // Posting queues the keyboard request on the field's message queue instead of running it
        // inside the show callback. The lambda keeps its own reference to the binding.
        binding.etPassword.post(() -> KeyboardUtils.showKeyboard(binding.etPassword));
    }
}
