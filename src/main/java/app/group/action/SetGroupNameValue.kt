/*
 * Publishes the non-null edited name on editNameResult, ignoring the request result.
 */
package app.group.action

import com.bravarex.chat.group.GroupViewModel

internal class SetGroupNameValue(private val model: GroupViewModel, private val name: String) : Function1<Any?, Unit> {
    override fun invoke(it: Any?) {
        this.model.editNameResult.value = this.name
    }
}
