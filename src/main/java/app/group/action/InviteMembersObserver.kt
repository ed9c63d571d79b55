/*
 * Observes values for a SelectGroupMemberFragment, with its behavior fixed by mode at
 * construction. Mode 0 passes each value to setupLoading, and any other mode treats every change
 * as an invite success.
 */
package app.group.action

import android.app.Activity
import androidx.lifecycle.Observer
import com.bravarex.chat.R
import com.bravarex.chat.group.SelectGroupMemberFragment
import com.seltavex.architecture.ext.toast
import com.seltavex.architecture.mvvm.Loading

class InviteMembersObserver(
	private val mode: Int,
	private val fragment: SelectGroupMemberFragment
) : Observer<Any> {
	
	override fun onChanged(t: Any) {
		when (mode) {
			0 -> {
				// In this mode every value must be a Loading, or the cast throws.
				fragment.setupLoading(t as Loading)
			}
			else -> {
				fragment.toast(R.string.tips_invite_group_members_success)
				fragment.dismiss()
				// activity is nullable, so a detached fragment skips both setResult and finish.
				fragment.activity?.setResult(Activity.RESULT_OK)
				fragment.activity?.finish()
			}
		}
	}
}
