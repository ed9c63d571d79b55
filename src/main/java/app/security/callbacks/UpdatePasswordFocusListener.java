/*
 * Asks the update-password view model to validate the new password each time that field loses
 * focus. This happens only when the trimmed text is not empty, so a field left blank or holding
 * only spaces is not validated.
 */
package app.security.callbacks;

import android.view.View;

import com.bravarex.chat.security.UpdateEncryptPasswordFragment;

import kotlin.text.StringsKt;

public final class UpdatePasswordFocusListener implements View.OnFocusChangeListener {
    public final UpdateEncryptPasswordFragment fragment;

    public UpdatePasswordFocusListener(UpdateEncryptPasswordFragment updateEncryptPasswordFragment) {
        this.fragment = updateEncryptPasswordFragment;
    }

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean z) {
        UpdateEncryptPasswordFragment fragment = this.fragment;
        String text = StringsKt.trim((CharSequence) fragment.getBinding().etNewPwd.getText().toString()).toString();
        if (!z && text.length() > 0) {
            fragment.getViewModel().validatePasswordAsync(text);
        }
    }
}
