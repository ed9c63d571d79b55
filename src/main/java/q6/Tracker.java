package q6;

/**
 * A timer whose elapsed time is handed to its listener (run through DelayedTask).
 */
public class Tracker {

    /** Receives the elapsed time in milliseconds. */
    public interface Listener {
        void onTime(long time);
    }

    public final Listener listener;

    public Tracker(Listener listener) {
        this.listener = listener;
    }
}
