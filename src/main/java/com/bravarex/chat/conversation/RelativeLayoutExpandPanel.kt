/*
 * RelativeLayout counterpart of the FrameLayout panel adjuster. It uses the same rule for whether
 * the panel is expanded, from the activity's input view, but passes 0 as the superclass's final
 * argument.
 */
package com.bravarex.chat.conversation

import android.widget.RelativeLayout
import panel.PanelLayoutAdjuster

class RelativeLayoutExpandPanel(
    private val activity: ChatActivity,
    layout: RelativeLayout,
    minOffset: Int,
    maxOffset: Int
) : PanelLayoutAdjuster(layout, minOffset, maxOffset, 0) {

    override fun isPanelExpanded(): Boolean {
        return activity.binding.inputView.isExpand
    }
}
