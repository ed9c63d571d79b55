/*
 * Routes LiveData values to LoginActivity handlers chosen by kind. Kind 0 passes an Integer to
 * onNumberChanged, kind 1 passes a BackupMnemonic to onBackupMnemonicChanged, and any other kind
 * passes a String to onMessageChanged.
 */
package app.login;

import androidx.lifecycle.Observer;

import com.bravarex.chat.core.data.bean.BackupMnemonic;
import com.bravarex.chat.login.LoginActivity;

public final class LoginResultObserver implements Observer<Object> {

    public final int kind;

    public final LoginActivity activity;

    @Override
    public final void onChanged(Object obj) {
        // A value whose type does not match its kind fails the cast with ClassCastException.
        switch (kind) {
            case 0:
                LoginActivity.onNumberChanged(activity, (Integer) obj);
                return;
            case 1:
                LoginActivity.onBackupMnemonicChanged(activity, (BackupMnemonic) obj);
                return;
            default:
                LoginActivity.onMessageChanged(activity, (String) obj);
        }
    }

    public LoginResultObserver(LoginActivity loginActivity, int i) {
        this.kind = i;
        this.activity = loginActivity;
    }
}
