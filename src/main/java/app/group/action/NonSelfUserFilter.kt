/*
 * Passes every member unless excludeSelf is set; then it drops the member whose address equals the
 * view model's current user address.
 */
package app.group.action

import com.bravarex.chat.core.data.model.GroupUser
import com.bravarex.chat.group.GroupUserListFragment
import com.bravarex.chat.group.GroupViewModel

internal class NonSelfUserFilter(private val fragment: GroupUserListFragment) : Function1<Any?, Boolean> {
    override fun invoke(member: Any?): Boolean {
        val user = member as GroupUser
        return !fragment.excludeSelf || user.address != (fragment.viewModelData.value as GroupViewModel).currentUserAddress()
    }
}
