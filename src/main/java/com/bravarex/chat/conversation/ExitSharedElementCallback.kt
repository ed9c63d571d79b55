/*
 * Maps exactly one shared element for ChatActivity's exit or return transition. It uses the given
 * view when there is one, and otherwise the transitionView from the activity's binding.
 */
package com.bravarex.chat.conversation

import android.view.View
import androidx.core.app.SharedElementCallback
import androidx.core.view.ViewCompat

class ExitSharedElementCallback(private val view: View?, private val activity: ChatActivity) : SharedElementCallback() {
    override fun onMapSharedElements(names: MutableList<String?>, sharedElements: MutableMap<String?, View>) {
        // Drops whatever names and views were passed in, so only the single element added below
        // takes part in the transition.
        names.clear()
        sharedElements.clear()
        if (view != null) {
            names.add(ViewCompat.getTransitionName(view))
            sharedElements.put(ViewCompat.getTransitionName(view), view)
            // Swaps in a callback with no overrides, so later transitions fall back to default
            // mapping instead of repeating this one.
            activity.setExitSharedElementCallback(object : SharedElementCallback() {

            })
        } else {
            names.add(ViewCompat.getTransitionName(activity.binding.transitionView))
            sharedElements.put(ViewCompat.getTransitionName(activity.binding.transitionView), activity.binding.transitionView)
            activity.setExitSharedElementCallback(object : SharedElementCallback() {

            })
        }
    }
}
