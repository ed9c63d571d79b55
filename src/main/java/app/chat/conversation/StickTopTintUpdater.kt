package app.chat.conversation

import android.view.View
import androidx.core.view.ViewCompat
import com.bravarex.chat.conversation.SessionListFragment

/**
 * Runs when the session menu closes: the pressed row loses the tint it got while the menu was
 * open, and the row is redrawn, so a pin or a do-not-disturb change made in the menu shows.
 */
class StickTopTintUpdater(
    private val fragment: SessionListFragment,
    private val position: Int,
    private val view: View
) : () -> Unit {

    override fun invoke() {
        ViewCompat.setBackgroundTintList(view, null)
        if (position in 0 until fragment.mAdapter.itemCount) {
            fragment.mAdapter.notifyItemChanged(position)
        }
    }
}
