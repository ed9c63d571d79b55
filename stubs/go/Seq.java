// Stands in for gomobile's go.Seq runtime (no libgojni.so on a JVM host): keeps each walletapi proxy's Go-side values in Java, keyed by refnum.
package go;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public class Seq {

    /** A Java object that stands for a Go value; refnum names that value. */
    public interface Proxy {
        int incRefnum();
    }

    /** Go values by refnum: field name to value. Proxy-valued fields hold the proxy itself. */
    private static final Map<Integer, Map<String, Object>> values = new ConcurrentHashMap<>();
    /** How many live Java proxies track each refnum. */
    private static final Map<Integer, AtomicInteger> trackers = new ConcurrentHashMap<>();
    private static final ReferenceQueue<Proxy> released = new ReferenceQueue<>();
    private static final AtomicInteger nextRefnum = new AtomicInteger(0);

    private static final class Tracked extends WeakReference<Proxy> {
        final int refnum;

        Tracked(int refnum, Proxy proxy) {
            super(proxy, released);
            this.refnum = refnum;
        }
    }

    /** Keeps the weak references themselves reachable until their proxy is collected. */
    private static final Map<Tracked, Boolean> tracked = new ConcurrentHashMap<>();

    public static void touch() {
    }

    /** Allocates a fresh, zero-valued Go value and returns its refnum. */
    public static int newRef() {
        int refnum = nextRefnum.incrementAndGet();
        values.put(refnum, new ConcurrentHashMap<>());
        return refnum;
    }

    /** Registers a Java proxy for refnum; the value is dropped once no proxy for it is left. */
    public static void trackGoRef(int refnum, Proxy obj) {
        drainReleased();
        values.computeIfAbsent(refnum, k -> new ConcurrentHashMap<>());
        trackers.computeIfAbsent(refnum, k -> new AtomicInteger()).incrementAndGet();
        tracked.put(new Tracked(refnum, obj), Boolean.TRUE);
    }

    /** Called before a refnum is handed to the Go side; here the Go side is this class, so it only checks the value still exists. */
    public static void incGoRef(int refnum, Proxy obj) {
        if (!values.containsKey(refnum)) {
            throw new IllegalStateException("unknown refnum " + refnum);
        }
    }

    /** Reads a field of the Go value; an unset field reads as its Go zero value. */
    @SuppressWarnings("unchecked")
    public static <T> T get(int refnum, String field, T zero) {
        Object v = fields(refnum).get(field);
        return v == null ? zero : (T) v;
    }

    public static void set(int refnum, String field, Object v) {
        if (v == null) {
            fields(refnum).remove(field);
        } else {
            fields(refnum).put(field, v);
        }
    }

    private static Map<String, Object> fields(int refnum) {
        Map<String, Object> m = values.get(refnum);
        if (m == null) {
            throw new IllegalStateException("unknown refnum " + refnum);
        }
        return m;
    }

    private static void drainReleased() {
        Tracked t;
        while ((t = (Tracked) released.poll()) != null) {
            tracked.remove(t);
            AtomicInteger n = trackers.get(t.refnum);
            if (n != null && n.decrementAndGet() <= 0) {
                trackers.remove(t.refnum);
                values.remove(t.refnum);
            }
        }
    }
}
