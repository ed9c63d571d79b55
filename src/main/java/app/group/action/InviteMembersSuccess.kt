/*
 * Stores the successful invite response in the model's inviteResult.
 */
package app.group.action

import com.bravarex.chat.group.GroupViewModel

class InviteMembersSuccess(private val model: GroupViewModel) : (Any) -> Unit {
    override fun invoke(value: Any) {
        model.inviteResult.value = value
    }
}
