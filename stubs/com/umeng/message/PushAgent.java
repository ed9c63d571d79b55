// Stand-in for the Umeng push SDK's PushAgent (plain stand-in; no push server is reached): keeps the on/off switch locally.
package com.umeng.message;

import android.content.Context;
import android.content.SharedPreferences;

/** Push on or off, kept in the app's preferences; the callback hears the result at once. */
public class PushAgent {

    private static PushAgent instance;

    private final SharedPreferences prefs;

    private PushAgent(Context context) {
        prefs = context.getSharedPreferences("umeng_push_agent", Context.MODE_PRIVATE);
    }

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) {
            Context app = context.getApplicationContext();
            instance = new PushAgent(app != null ? app : context);
        }
        return instance;
    }

    public void enable(IUmengCallback callback) {
        setEnabled(true, callback);
    }

    public void disable(IUmengCallback callback) {
        setEnabled(false, callback);
    }

    private void setEnabled(boolean enabled, IUmengCallback callback) {
        boolean saved = prefs.edit().putBoolean("push_enabled", enabled).commit();
        if (callback == null) {
            return;
        }
        if (saved) {
            callback.onSuccess();
        } else {
            callback.onFailure("-1", "push switch not saved");
        }
    }
}
