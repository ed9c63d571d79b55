package app.login;

import androidx.lifecycle.Observer;

import com.bravarex.chat.login.LoginActivity;
import com.seltavex.architecture.mvvm.Loading;


public final class LoginObserver implements Observer<Object> {

    public final int kind;

    public final LoginActivity activity;

    @Override
    public final void onChanged(Object obj) {
        // Value types by kind: 0 is Loading, 1 is any object, 2 is the error, and any other kind is
        // String. A mismatched value fails the cast.
        switch (kind) {
            case 0:
                LoginActivity.onLoadingChanged(activity, (Loading) obj);
                return;
            case 1:
                LoginActivity.onDataChanged(activity, obj);
                return;
            case 2:
                LoginActivity.onErrorChanged(activity, obj);
                return;
            default:
                LoginActivity.onTextChanged(activity, (String) obj);
        }
    }

    public LoginObserver(LoginActivity loginActivity, int i) {
        this.kind = i;
        this.activity = loginActivity;
    }
}
