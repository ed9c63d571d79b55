package app.security.callbacks;

import android.view.View;

import com.bravarex.chat.security.UpdateEncryptPasswordFragment;

import app.click.TextFieldUtils;

public final class UpdatePasswordFocusListener implements View.OnFocusChangeListener {
    public final UpdateEncryptPasswordFragment fragment;

    public UpdatePasswordFocusListener(UpdateEncryptPasswordFragment updateEncryptPasswordFragment) {
        this.fragment = updateEncryptPasswordFragment;
    }

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean z) {
        UpdateEncryptPasswordFragment fragment = this.fragment;
        String text = TextFieldUtils.textOf(fragment.getBinding().etNewPassword);
        // The new password is validated only when a nonempty field loses focus.
        if (!z && text.length() > 0) {
            fragment.getViewModel().checkNewPassword(text);
        }
        // Submit state is refreshed on every focus change, whether gained or lost, even when the
        // field is empty.
        fragment.getViewModel().updateSubmitState();
    }
}
