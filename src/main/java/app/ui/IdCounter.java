/*
 * Returns successive ints from a public static counter, post-incrementing on each call.
 */
package app.ui;

public class IdCounter {
    public static int counter;

    public static int next() {
        return counter++;
    }

}
