/*
 * Creates threads that run each submitted Runnable under one fixed name, with the daemon flag
 * chosen at construction; daemon threads do not keep the JVM alive once all non-daemon threads
 * end.
 */
package app.net;

import java.util.concurrent.ThreadFactory;

import kotlin.jvm.internal.Intrinsics;

public final class DaemonThreadFactory implements ThreadFactory {

    public final Thread newThread(Runnable r) {
        String name = this.name;
        boolean daemon = this.daemon;
        Intrinsics.checkNotNullParameter(name, "$name");
        Thread thread = new Thread(r, name);
        thread.setDaemon(daemon);
        return thread;
    }

    public final String name;
    public final boolean daemon;

    public DaemonThreadFactory(String name, boolean daemon) {
        this.name = name;
        this.daemon = daemon;
    }
}
