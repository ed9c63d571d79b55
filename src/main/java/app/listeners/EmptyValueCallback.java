package app.listeners;

import android.webkit.ValueCallback;

/**
 * {@link ValueCallback} that ignores the value returned by an evaluated script.
 */
public final class EmptyValueCallback implements ValueCallback<String> {
    public static final EmptyValueCallback instance = new EmptyValueCallback();

    @Override
    public void onReceiveValue(String value) {
        // intentional no-op
    }
}
