/*
 * Publishes the edited name on editNameResult, with null turned into an empty string; the request
 * result is ignored.
 */
package app.group.action

import com.bravarex.chat.group.GroupViewModel

internal class SetGroupNameOrEmptyValue(private val model: GroupViewModel, private val name: String?) : Function1<Any?, Unit> {
    override fun invoke(it: Any?) {
        val liveData = this.model.editNameResult
        liveData.value = this.name ?: ""
    }
}
