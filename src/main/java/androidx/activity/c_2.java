package androidx.activity;

import com.bravarex.chat.app.SplashActivity;

/**
 * The splash's last step, posted by DelayedTask once the main screen is started: the splash
 * closes, so back from the main screen leaves the app.
 */
public final class c_2 implements Runnable {
    public final SplashActivity splashActivity;

    public c_2(SplashActivity splashActivity) {
        this.splashActivity = splashActivity;
    }

    @Override
    public final void run() {
        splashActivity.finish();
    }
}
