/*
 * Checks a password field when it loses focus. Which constructor was used sets the fragment kind
 * and the check. For the set-password fragment, the trimmed text goes straight to the view model's
 * checkPassword. For the update fragment, the old-password text is checked in a coroutine launched
 * on the view model, which here serves as the coroutine scope. The check is skipped while the
 * field gains focus or when the trimmed text is empty, so input of only spaces is never sent.
 */
package app.security.callbacks;

import android.view.View;

import com.bravarex.chat.security.SetEncryptPasswordFragment;
import com.bravarex.chat.security.UpdateEncryptPasswordFragment;
import com.bravarex.chat.vm.EncryptPasswordViewModel;

import app.viewmodel.actions.CheckOldPasswordCoroutine;

import kotlin.text.StringsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class PasswordFocusListener implements View.OnFocusChangeListener {
    // 0 for SetEncryptPasswordFragment, 1 for UpdateEncryptPasswordFragment
    public final int callbackId;
    public final Object fragment;

    public PasswordFocusListener(SetEncryptPasswordFragment setEncryptPasswordFragment) {
        this.callbackId = 0;
        this.fragment = setEncryptPasswordFragment;
    }

    public PasswordFocusListener(UpdateEncryptPasswordFragment updateEncryptPasswordFragment) {
        this.callbackId = 1;
        this.fragment = updateEncryptPasswordFragment;
    }

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean z) {
        // Only 0 is tested explicitly. Any other id falls to the default branch and casts the
        // fragment to UpdateEncryptPasswordFragment.
        switch (this.callbackId) {
            case 0: {
                SetEncryptPasswordFragment setFragment = (SetEncryptPasswordFragment) this.fragment;
                // Trimming runs before the length test, so "  " counts as empty and is not
                // validated.
                String text = StringsKt.trim((CharSequence) setFragment.getBinding().etPassword.getText().toString()).toString();
                // Validate once the field loses focus with some input
                if (!z && text.length() > 0) {
                    setFragment.getViewModel().checkPassword(text);
                }
                return;
            }
            default: {
                UpdateEncryptPasswordFragment updateFragment = (UpdateEncryptPasswordFragment) this.fragment;
                String text = StringsKt.trim((CharSequence) updateFragment.getBinding().etOldPassword.getText().toString()).toString();
                if (!z && text.length() > 0) {
                    EncryptPasswordViewModel model = updateFragment.getViewModel();
                    // Each qualifying focus loss starts a new coroutine at once, with default
                    // start and no extra context. Leaving the field twice therefore runs
                    // CheckOldPasswordCoroutine twice.
                    BuildersKt.launch(model, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new CheckOldPasswordCoroutine(model, text).invoke(continuation));
                }
                return;
            }
        }
    }
}
