/*
 * Handles a tap on a blacklist row in one of two modes fixed at construction: asking the view
 * model to drop the member from the group's blacklist, or copying the member id to the clipboard
 * with a toast.
 */
package app.group.action

import android.content.ClipData
import android.view.View
import com.bravarex.chat.R
import com.bravarex.chat.core.data.bean.GroupBlacklistItem
import com.bravarex.chat.group.GroupBlacklistActivity
import com.seltavex.architecture.ext.getClipboardManager
import com.seltavex.architecture.ext.toast
import com.seltavex.architecture.mvvm.request

// Mode 0 removes the member from the blacklist, any other mode copies the member's address.
internal class BlacklistItemClickListener private constructor(
    private val mode: Int,
    private val activity: GroupBlacklistActivity,
    private val item: GroupBlacklistItem
) : View.OnClickListener {

    /**
     * Argument order alone picks the mode: item first gives copy mode 1, activity first gives
     * removal mode 0.
     */
    constructor(item: GroupBlacklistItem, activity: GroupBlacklistActivity) : this(1, activity, item)

    constructor(activity: GroupBlacklistActivity, item: GroupBlacklistItem) : this(0, activity, item)

    override fun onClick(view: View) {
        when (mode) {
            0 -> {
                val model = this.activity.viewModel
                val gid = this.activity.groupId()
                val memberId = this.item.memberId
                model.request<Any?> { RemoveFromBlacklistRequest(model, gid, memberId).invoke(this) }
            }
            else -> {
                val clipData = ClipData.newPlainText("address", this.item.memberId)
                val clipboardManager = getClipboardManager(activity)
                // With no clipboard manager the copy is skipped, yet the toast below still shows.
                clipboardManager?.setPrimaryClip(clipData)
                this.activity.toast(R.string.chat_address_copied)
            }
        }
    }
}
