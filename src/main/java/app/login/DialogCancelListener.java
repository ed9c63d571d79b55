/*
 * Passes a dialog cancel on to the CancelCallback held by one of two dialog fragments. The
 * constructor sets kind and owner together: kind 0 casts the owner to DecryptMnemonicFragment and
 * kind 1 casts it to VerifyEncryptPasswordDialogFragment. Both branches ask the owner for its
 * listener and call onCancel only when one is set.
 */
package app.login;

import android.content.DialogInterface;

import callback.CancelCallback;

import com.bravarex.chat.login.DecryptMnemonicFragment;
import com.bravarex.chat.security.VerifyEncryptPasswordDialogFragment;

import kotlin.jvm.internal.Intrinsics;

/**
 * 获取密码操作取消
 */
public final class DialogCancelListener implements DialogInterface.OnCancelListener {
    public final int kind;

    /**
     * Typed as Object so that one class can serve both fragment types. The cast in onCancel is
     * correct only because the same constructor sets kind to match.
     */
    public final Object owner;

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        switch (kind) {
            case 0:
                DecryptMnemonicFragment decryptMnemonicFragment = (DecryptMnemonicFragment) owner;
                Intrinsics.checkNotNullParameter(decryptMnemonicFragment, "this$0");
                CancelCallback cancelCallback = decryptMnemonicFragment.getListener();
                // When no listener is registered, the cancel is ignored.
                if (cancelCallback != null) {
                    cancelCallback.onCancel();
                }
                return;
            default:
                VerifyEncryptPasswordDialogFragment verifyEncryptPasswordFragment = (VerifyEncryptPasswordDialogFragment) owner;
                Intrinsics.checkNotNullParameter(verifyEncryptPasswordFragment, "this$0");
                CancelCallback cancelCallback2 = verifyEncryptPasswordFragment.getListener();
                if (cancelCallback2 != null) {
                    cancelCallback2.onCancel();
                }
        }
    }

    public DialogCancelListener(DecryptMnemonicFragment decryptMnemonicFragment) {
        this.kind = 0;
        this.owner = decryptMnemonicFragment;
    }

    public DialogCancelListener(VerifyEncryptPasswordDialogFragment verifyEncryptPasswordFragment) {
        this.kind = 1;
        this.owner = verifyEncryptPasswordFragment;
    }
}
