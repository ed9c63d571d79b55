/*
 * A single hook that reports whether insets may have changed, as a boolean.
 */
package app.ui.widget;

public interface InsetsChangeNotifier {
    boolean notifyInsetMaybeChanged();
}
