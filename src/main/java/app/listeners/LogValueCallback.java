package app.listeners;

import android.util.Log;
import android.webkit.ValueCallback;

/**
 * {@link ValueCallback} that logs the value returned by an evaluated script.
 */
public final class LogValueCallback implements ValueCallback<String> {
    public static final LogValueCallback instance = new LogValueCallback();

    @Override
    public void onReceiveValue(String value) {
        Log.v("tag", String.valueOf(value));
    }
}
