package app.ui.widget;

import android.graphics.Rect;

/**
 * Two entry points that apply system window insets and return a boolean.
 */
public interface WindowInsetsApplier {
    boolean applySystemWindowInsets19(Rect rect);

    boolean applySystemWindowInsets21(Object obj);
}
