/*
 * Shared singleton Runnable; each run passes a new TimeoutNotifier, built with null, to a
 * coroutines helper.
 */
package app.rtc.signal;

import coroutines.p_2;

import zd.c1_2;

/**
 * 在协程中启动 {@link TimeoutNotifier}
 */
public final class StartupLauncher implements Runnable {
    public static final StartupLauncher instance = new StartupLauncher();

    @Override
    public final void run() {
        kotlinx.coroutines.a_2.c(c1_2.a, p_2.a.A(), 0, new TimeoutNotifier(null), 2, null);
    }
}
