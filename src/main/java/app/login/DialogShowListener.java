/*
 * Gives the password field the soft keyboard once a dialog is shown. Kind 0 does this for
 * DecryptMnemonicFragment and kind 1 for VerifyEncryptPasswordDialogFragment. Each branch reads
 * the owner's binding and posts the keyboard request onto its etPassword view rather than calling
 * it directly, so the request runs after the current onShow callback returns. The decrypt branch
 * posts a DecryptFocusTask with kind 1, and the other branch posts a lambda that makes the same
 * KeyboardUtils call.
 */
package app.login;

import android.content.DialogInterface;

import com.bravarex.chat.databinding.DialogDecryptMnemonicBinding;
import com.bravarex.chat.databinding.DialogVerifyEncryptPasswordBinding;
import com.bravarex.chat.login.DecryptMnemonicFragment;
import com.bravarex.chat.security.VerifyEncryptPasswordDialogFragment;

import com.seltavex.architecture.util.KeyboardUtils;

import kotlin.jvm.internal.Intrinsics;

/**
 * 弹窗弹出监听，显示之后获取焦点
 */
public final class DialogShowListener implements DialogInterface.OnShowListener {
    public final int kind;

    /**
     * Set together with kind by the constructor, and onShow casts it according to kind.
     */
    public final Object owner;

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        switch (kind) {
            case 0:
                DecryptMnemonicFragment decryptMnemonicFragment = (DecryptMnemonicFragment) owner;
                Intrinsics.checkNotNullParameter(decryptMnemonicFragment, "this$0");
                DialogDecryptMnemonicBinding dialogDecryptMnemonicBinding = decryptMnemonicFragment.binding;
                // The binding must be set before the dialog is shown. Otherwise
                // UninitializedPropertyAccessException is thrown and no keyboard request is
                // posted.
                if (dialogDecryptMnemonicBinding != null) {
                    // Kind 1 selects DecryptFocusTask's keyboard branch, whereas kind 0 would
                    // finish the activity instead.
                    dialogDecryptMnemonicBinding.etPassword.post(new DecryptFocusTask(decryptMnemonicFragment, 1));
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            default:
                VerifyEncryptPasswordDialogFragment verifyEncryptPasswordFragment = (VerifyEncryptPasswordDialogFragment) owner;
                Intrinsics.checkNotNullParameter(verifyEncryptPasswordFragment, "this$0");
                DialogVerifyEncryptPasswordBinding dialogVerifyEncryptPasswordBinding = verifyEncryptPasswordFragment.binding;
                if (dialogVerifyEncryptPasswordBinding != null) {
                    // The lambda captures the binding local, so the keyboard opens on the same
                    // view the task was posted to.
                    dialogVerifyEncryptPasswordBinding.etPassword.post(() -> KeyboardUtils.showKeyboard(dialogVerifyEncryptPasswordBinding.etPassword));
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
        }
    }

    public DialogShowListener(DecryptMnemonicFragment decryptMnemonicFragment) {
        this.kind = 0;
        this.owner = decryptMnemonicFragment;
    }

    public DialogShowListener(VerifyEncryptPasswordDialogFragment verifyEncryptPasswordFragment) {
        this.kind = 1;
        this.owner = verifyEncryptPasswordFragment;
    }
}
