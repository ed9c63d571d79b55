/*
 * Runnable that captures an activity, a view and a flag, and passes them to h_2.b when run, so
 * that call can be queued and executed later.
 */
package app.dialog;

import android.app.Activity;
import android.view.View;

public class g_2 implements Runnable {
    public final Activity a;
    public final View b;
    public final boolean c;

    public g_2(Activity activity, View view, boolean cancelable) {
        this.a = activity;
        this.b = view;
        this.c = cancelable;
    }

    @Override
    public void run() {
        h_2.b(a, b, c);
    }
}
