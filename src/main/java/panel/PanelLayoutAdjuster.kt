package panel

import android.view.ViewGroup

/**
 * Keeps the content of a screen with a bottom panel (keyboard, emoji, more) above that panel:
 * while the panel is expanded the content moves up by the panel's height, held between
 * [minOffset] and [maxOffset]; when it closes the content moves back. [layoutType] names the
 * content's layout (0 RelativeLayout, 1 FrameLayout).
 */
abstract class PanelLayoutAdjuster(
    val content: ViewGroup,
    val minOffset: Int,
    val maxOffset: Int,
    val layoutType: Int
) {

    /** Whether the panel is expanded now. */
    abstract fun isPanelExpanded(): Boolean

    /** Places the content for a panel of [panelHeight] pixels; returns the offset applied. */
    fun adjust(panelHeight: Int): Int {
        val offset = if (isPanelExpanded()) panelHeight.coerceIn(minOffset, maxOffset) else 0
        content.translationY = -offset.toFloat()
        return offset
    }
}
