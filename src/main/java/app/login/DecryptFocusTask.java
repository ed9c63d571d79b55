/*
 * Runnable for DecryptMnemonicFragment with two actions. Kind 0 finishes the hosting activity, and
 * any other kind shows the soft keyboard for the fragment's password field. DialogShowListener
 * posts this task with kind 1 onto the password view, so the keyboard request runs on a later pass
 * of the UI thread's message queue, after the show callback has returned.
 */
package app.login;

import android.app.Activity;

import com.bravarex.chat.databinding.DialogDecryptMnemonicBinding;
import com.bravarex.chat.login.DecryptMnemonicFragment;
import com.seltavex.architecture.util.KeyboardUtils;

import kotlin.jvm.internal.Intrinsics;

/**
 * 关闭当前页面，或为密码输入框弹出键盘
 */
public final class DecryptFocusTask implements Runnable {
    public final int kind;

    public final DecryptMnemonicFragment fragment;

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                DecryptMnemonicFragment decryptMnemonicFragment = fragment;
                Intrinsics.checkNotNullParameter(decryptMnemonicFragment, "this$0");
                // A fragment that is no longer attached has no activity, and the task then ends
                // without doing anything.
                Activity activity = decryptMnemonicFragment.getActivity();
                if (activity != null) {
                    activity.finish();
                    return;
                }
                return;
            default:
                DecryptMnemonicFragment decryptMnemonicFragment2 = fragment;
                Intrinsics.checkNotNullParameter(decryptMnemonicFragment2, "this$0");
                // The binding must be assigned before this runs. A null binding throws
                // UninitializedPropertyAccessException and the keyboard is not shown.
                DialogDecryptMnemonicBinding dialogDecryptMnemonicBinding = decryptMnemonicFragment2.binding;
                if (dialogDecryptMnemonicBinding != null) {
                    KeyboardUtils.showKeyboard(dialogDecryptMnemonicBinding.etPassword);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
        }
    }

    public DecryptFocusTask(DecryptMnemonicFragment decryptMnemonicFragment, int i) {
        this.kind = i;
        this.fragment = decryptMnemonicFragment;
    }
}
