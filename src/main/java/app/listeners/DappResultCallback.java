package app.listeners;

import android.webkit.ValueCallback;

import com.bravarex.chat.search.DappActivity;

/**
 * {@link ValueCallback} for
 * {@link android.webkit.WebView#evaluateJavascript(String, ValueCallback)} in {@link DappActivity}:
 *
 * <ul>
 *   <li>{@code instance} passes the result to {@link DappActivity#onEvaluateResult}.</li>
 *   <li>{@code instanceAlt} ignores the result.</li>
 * </ul>
 */
public final class DappResultCallback implements ValueCallback<String> {

    public static final DappResultCallback instance = new DappResultCallback(0);
    public static final DappResultCallback instanceAlt = new DappResultCallback(1);

    public final int kind;

    public DappResultCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public void onReceiveValue(String value) {
        if (kind == 0) {
            DappActivity.onEvaluateResult(value);
        }
    }
}
