/*
 * Runs one of three deferred actions, chosen by the constructor used: finishing the splash screen,
 * reporting a time to a tracker's listener, or closing a timed-out web3j WebSocket request. Each
 * constructor fixes type, stores its receiver in target and stores a long in time. run() then
 * casts target back according to type.
 */
package app.chat.listeners;

import android.view.View;
import android.view.Window;

import com.bn.chatpro.R;
import com.bravarex.chat.app.SplashActivity;
import com.seltavex.architecture.base.BaseActivityKt;
import com.seltavex.architecture.util.ActivityUtils;

import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;

import q6.Tracker;

import org.web3j.protocol.websocket.WebSocketService;

import com.alibaba.android.arouter.launcher.ARouter;

import androidx.activity.c_2;

public final class DelayedTask implements Runnable {

    public final int type;
    public final long time;
    public final Object target;

    public DelayedTask(SplashActivity splashActivity, long time) {
        this.type = 0;
        this.target = splashActivity;
        this.time = time;
    }

    @Override
    public final void run() {
        // type is set only by the three constructors, so 0, 1 and 2 are its only values, and the
        // default branch is the WebSocketService case.
        switch (this.type) {
            case 0:
                SplashActivity splashActivity = (SplashActivity) this.target;
                long elapsed = this.time;
                Intrinsics.checkNotNullParameter(splashActivity, "this$0");
                // MainActivity is routed to only when no instance of it already exists, so an
                // existing one is not duplicated. The fade animations are passed to ARouter for
                // the transition.
                if (!ActivityUtils.INSTANCE.isActivityExist("com.bravarex.chat.app.MainActivity")) {
                    ARouter.getInstance().build("/app/main").withTransition(R.anim.biz_fade_in, R.anim.biz_fade_out).navigation(BaseActivityKt.getInstance(splashActivity));
                }
                Window window = splashActivity.getWindow();
                // If the window or its decor view is null, nothing is posted and the method simply
                // returns.
                if (window != null) {
                    View decorView = window.getDecorView();
                    // The delay never drops below 200 ms: a time of 900 gives 100, which is raised
                    // to 200.
                    if (decorView != null) {
                        // The first argument to coerceAtLeast is 1000 minus time; for example, a time of
                        // 300 gives 700.
                        decorView.postDelayed(new c_2(splashActivity), RangesKt.coerceAtLeast(1000L - elapsed, 200L));
                        return;
                    }
                    return;
                }
                return;
            case 1:
                Tracker tracker = (Tracker) this.target;
                long trackTime = this.time;
                Intrinsics.checkNotNullParameter(tracker, "this$0");
                tracker.listener.onTime(trackTime);
                return;
            default:
                // The request-timeout task of web3j's WebSocketService: the request with id time
                // is closed with a timeout error (closeRequest is package-private).
                try {
                    java.lang.reflect.Method closeRequest = WebSocketService.class.getDeclaredMethod("closeRequest", long.class, Exception.class);
                    closeRequest.setAccessible(true);
                    // The exception message embeds the request id. Any reflection failure is
                    // rethrown unchecked as IllegalStateException.
                    closeRequest.invoke(this.target, this.time, new java.io.IOException(String.format("Request with id %d timed out", this.time)));
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
                return;
        }
    }

    public DelayedTask(Tracker tracker, long time) {
        this.type = 1;
        this.target = tracker;
        this.time = time;
    }

    public DelayedTask(WebSocketService webSocketService, long time) {
        this.type = 2;
        this.target = webSocketService;
        this.time = time;
    }
}
