/*
 * Moves the chat content FrameLayout between the minimum and maximum offsets. The panel counts as
 * expanded exactly when the activity's input view reports isExpand. The superclass gets 1 as its
 * final argument.
 */
package com.bravarex.chat.conversation

import android.widget.FrameLayout
import panel.PanelLayoutAdjuster

class FrameLayoutExpandPanel(
    private val activity: ChatActivity,
    content: FrameLayout,
    minOffset: Int,
    maxOffset: Int
) : PanelLayoutAdjuster(content, minOffset, maxOffset, 1) {

    override fun isPanelExpanded(): Boolean {
        return activity.binding.inputView.isExpand
    }
}
