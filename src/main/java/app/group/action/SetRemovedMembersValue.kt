/*
 * Publishes the request result unchanged on the view model's transferResult.
 */
package app.group.action

import com.bravarex.chat.group.GroupViewModel

internal class SetRemovedMembersValue(private val model: GroupViewModel) : Function1<Any?, Unit> {
    override fun invoke(it: Any?) {
        this.model.transferResult.value = it
    }
}
