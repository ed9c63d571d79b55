package app.listeners;

import android.webkit.ValueCallback;

import com.bravarex.chat.search.DappActivity;

/**
 * {@link ValueCallback} for
 * {@link android.webkit.WebView#evaluateJavascript(String, ValueCallback)} in {@link DappActivity}:
 * {@code instance} passes the result to {@link DappActivity#onScriptResult},
 * {@code instanceAlt} ignores it.
 */
public final class DappStringCallback implements ValueCallback<String> {

    public static final DappStringCallback instance = new DappStringCallback(0);
    public static final DappStringCallback instanceAlt = new DappStringCallback(1);

    public final int kind;

    public DappStringCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public void onReceiveValue(String value) {
        if (kind == 0) {
            DappActivity.onScriptResult(value);
        }
    }
}
