/*
 * Passes LiveData values for the security settings screen to static callbacks on
 * SecuritySettingActivity. Id 0 passes a Loading to onLoadingChanged. Any other id passes a
 * UserInfo to onUserInfoChanged.
 */
package app.security.callbacks;

import androidx.lifecycle.Observer;

import com.bravarex.chat.security.SecuritySettingActivity;
import com.seltavex.architecture.mvvm.Loading;

import chat.session.UserInfo;

public final class SecuritySettingObserver implements Observer {
    // Selects which activity callback receives the observed value
    public final int callbackId;
    public final SecuritySettingActivity activity;

    public SecuritySettingObserver(SecuritySettingActivity securitySettingActivity, int i) {
        this.callbackId = i;
        this.activity = securitySettingActivity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (this.callbackId) {
            case 0:
                SecuritySettingActivity.onLoadingChanged(this.activity, (Loading) obj);
                return;
            default:
                SecuritySettingActivity.onUserInfoChanged(this.activity, (UserInfo) obj);
                return;
        }
    }
}
