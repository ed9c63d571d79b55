/*
 * Stores a successfully fetched GroupInfoTO in the model's groupInfo, replacing any value held
 * before.
 */
package app.group.action

import com.bravarex.chat.core.data.bean.GroupInfoTO
import com.bravarex.chat.group.GroupViewModel

class GroupInfoSuccess(private val model: GroupViewModel) : (GroupInfoTO) -> Unit {
    override fun invoke(value: GroupInfoTO) {
        model.groupInfo.value = value
    }
}
