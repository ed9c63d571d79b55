/*
 * Singleton shared-preferences listener. When the PREF_ADDRESS key changes, it reads the current
 * address from AppConfig and pushes it into AppConfig's address LiveData.
 */
package app.storage;

import android.content.SharedPreferences;

import androidx.lifecycle.MutableLiveData;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;


/**
 * 账号事件监听
 */
public final class AddressPrefListener implements SharedPreferences.OnSharedPreferenceChangeListener {

    public static final AddressPrefListener INSTANCE = new AddressPrefListener();

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        if (Intrinsics.areEqual(key, "PREF_ADDRESS")) {
            AppConfig appConfig2 = AppConfig.INSTANCE;
            Objects.requireNonNull(appConfig2);
            // setValue must run on the main thread, and SharedPreferences delivers change
            // callbacks on the main thread.
            appConfig2.getAddressLiveData().setValue(appConfig2.getAddress());
        }
    }
}
