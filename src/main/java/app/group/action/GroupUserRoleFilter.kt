/*
 * Keeps a group user only when its role is at most the fragment's maxRole, which is read again at
 * each call.
 */
package app.group.action

import com.bravarex.chat.core.data.model.GroupUser
import com.bravarex.chat.group.GroupUserListFragment

internal class GroupUserRoleFilter(
    private val fragment: GroupUserListFragment
) : Function1<Any?, Boolean> {

    override fun invoke(groupUser: Any?): Boolean {
        return (groupUser as GroupUser).role <= this.fragment.maxRole
    }
}
