/*
 * Forwards LiveData values for the account-binding screen to static callbacks on
 * BindAccountActivity. One class serves three observers, and the id given at construction picks
 * the target callback and the cast applied to the value.
 */
package app.security.callbacks;

import androidx.lifecycle.Observer;

import com.bravarex.chat.security.BindAccountActivity;
import com.seltavex.architecture.mvvm.Loading;

public final class BindAccountObserver implements Observer {
    // Selects which activity callback receives the observed value
    public final int callbackId;
    public final BindAccountActivity activity;

    public BindAccountObserver(BindAccountActivity bindAccountActivity, int i) {
        this.callbackId = i;
        this.activity = bindAccountActivity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        // Id 0 expects a String and id 1 a Loading. Any other id goes to onBindResult with a
        // String, and a value of the wrong type fails the cast.
        switch (this.callbackId) {
            case 0:
                BindAccountActivity.onCodeResult(this.activity, (String) obj);
                return;
            case 1:
                BindAccountActivity.onLoadingChanged(this.activity, (Loading) obj);
                return;
            default:
                BindAccountActivity.onBindResult(this.activity, (String) obj);
                return;
        }
    }
}
