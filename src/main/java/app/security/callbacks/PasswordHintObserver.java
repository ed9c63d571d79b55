/*
 * Shows password error hints on the update-password screen, taking string resource ids from
 * LiveData. The id given at construction picks the hint view: 0 selects passwordError and any
 * other value selects newPasswordErrorAgain.
 */
package app.security.callbacks;

import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.bravarex.chat.security.UpdateEncryptPasswordFragment;

public final class PasswordHintObserver implements Observer {
    // Selects which hint text view shows the observed string resource
    public final int callbackId;
    public final UpdateEncryptPasswordFragment fragment;

    public PasswordHintObserver(UpdateEncryptPasswordFragment updateEncryptPasswordFragment, int i) {
        this.callbackId = i;
        this.fragment = updateEncryptPasswordFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (this.callbackId) {
            case 0: {
                UpdateEncryptPasswordFragment fragment = this.fragment;
                Integer integer = (Integer) obj;
                // A resource id of 0 clears the hint
                if (integer != null && integer.intValue() != 0) {
                    TextView hintView = fragment.getBinding().passwordError;
                    hintView.setText(fragment.getString(integer.intValue()));
                } else {
                    fragment.getBinding().passwordError.setText("");
                }
                return;
            }
            default: {
                UpdateEncryptPasswordFragment fragment = this.fragment;
                Integer integer = (Integer) obj;
                // Same rule for the repeat-password hint: null or 0 clears it, and any other id is
                // shown as that resource's text.
                if (integer != null && integer.intValue() != 0) {
                    TextView hintView = fragment.getBinding().newPasswordErrorAgain;
                    hintView.setText(fragment.getString(integer.intValue()));
                } else {
                    fragment.getBinding().newPasswordErrorAgain.setText("");
                }
                return;
            }
        }
    }
}
