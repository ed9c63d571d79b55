/*
 * Ignores the request result and writes the stored member id into groupName.
 */
package app.group.action

import com.bravarex.chat.group.GroupViewModel

internal class SetMemberIdValue(private val model: GroupViewModel, private val memberId: String) : Function1<Any?, Unit> {
    override fun invoke(it: Any?) {
        this.model.groupName.value = this.memberId
    }
}
