/*
 * Carries a page request id and a JSON string to one of the activity's response paths, to run
 * wherever it is later posted. The two three-argument constructors fix kind at 1 or 2 through
 * their parameter order. The four-argument constructor takes kind explicitly.
 */
package app.listeners;

import com.bravarex.chat.search.DappActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Runnable posted by {@link DappActivity} to answer a pending page request.
 * Dispatches by {@code kind}:
 * <ul>
 *   <li>0 – {@link DappActivity#postErrorResponse}.</li>
 *   <li>1 – {@link DappActivity#postResponse}.</li>
 *   <li>2 – {@link DappActivity#postFailureResponse}.</li>
 *   <li>others – evaluates {@code window.ethereum._onResponse(id, null, errorJson)} in the WebView.</li>
 * </ul>
 */
public final class DappTaskRunnable implements Runnable {
    /**
     * Any value other than 0, 1 or 2 takes the default branch, which builds the script in this
     * class.
     */
    public final int kind;
    public final DappActivity activity;
    public final String id;
    public final String errorJson;

    public DappTaskRunnable(DappActivity activity, String id, String errorJson, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.id = id;
        this.errorJson = errorJson;
    }

    /** kind 1. */
    public DappTaskRunnable(String id, String errorJson, DappActivity activity) {
        this.kind = 1;
        this.id = id;
        this.errorJson = errorJson;
        this.activity = activity;
    }

    /** kind 2. */
    public DappTaskRunnable(String id, DappActivity activity, String errorJson) {
        this.kind = 2;
        this.id = id;
        this.activity = activity;
        this.errorJson = errorJson;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                DappActivity.postErrorResponse(activity, id, errorJson);
                return;
            case 1:
                DappActivity.postResponse(id, errorJson, activity);
                return;
            case 2:
                DappActivity.postFailureResponse(id, activity, errorJson);
                return;
            default:
                // All three values must be non-null, or a check throws before the script is built.
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(id, "$id");
                Intrinsics.checkNotNullParameter(errorJson, "$errorJson");
                // Example: id "7" and errorJson "{}" give window.ethereum._onResponse('7', null,
                // '{}'). Both values are inserted inside single quotes as they are, and no result
                // is collected because the callback is null.
                activity.getBinding().webView.evaluateJavascript(
                        "window.ethereum._onResponse('" + id + "', null, '" + errorJson + "')", null);
        }
    }
}
