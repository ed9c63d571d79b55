package app.login;

import androidx.lifecycle.Observer;

import com.bravarex.chat.login.EditServerActivity;
import com.seltavex.architecture.mvvm.Loading;

import kotlin.Unit;

public final class EditServerObserver implements Observer<Object> {

    public final int kind;

    public final EditServerActivity activity;

    @Override
    public final void onChanged(Object obj) {
        // Kind 0 takes Loading values and any other kind takes Unit values. A value that does not
        // match its kind fails the cast.
        switch (kind) {
            case 0:
                EditServerActivity.onLoadingChanged(activity, (Loading) obj);
                return;
            default:
                EditServerActivity.onDeleteSuccess(activity, (Unit) obj);
        }
    }

    public EditServerObserver(EditServerActivity editServerActivity, int i) {
        this.kind = i;
        this.activity = editServerActivity;
    }
}
