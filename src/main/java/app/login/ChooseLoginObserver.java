package app.login;

import androidx.lifecycle.Observer;

import com.bravarex.chat.login.ChooseLoginActivity;

import kotlin.Unit;

/**
 * 登录选择结果监听
 */
public final class ChooseLoginObserver implements Observer<Object> {

    public final int kind;

    public final ChooseLoginActivity activity;

    @Override
    public final void onChanged(Object obj) {
        // Kind 0 expects a String value and any other kind expects Unit. A value that does not
        // match its kind fails with ClassCastException.
        switch (kind) {
            case 0:
                ChooseLoginActivity.onTextChanged(activity, (String) obj);
                return;
            default:
                ChooseLoginActivity.onResultChanged(activity, (Unit) obj);
        }
    }

    public ChooseLoginObserver(ChooseLoginActivity chooseLoginActivity, int i) {
        this.kind = i;
        this.activity = chooseLoginActivity;
    }
}
