/*
 * Stores a blacklist wrapper's list into the view model's blacklist value.
 */
package app.group.action

import com.bravarex.chat.core.data.bean.GroupBlacklistWrapper
import com.bravarex.chat.group.GroupViewModel

class BlacklistResultHandler(
    private val viewModel: GroupViewModel
) : (GroupBlacklistWrapper) -> Unit {

    override fun invoke(wrapper: GroupBlacklistWrapper) {
        // A null list becomes an empty list, so this assignment never stores null.
        viewModel.blacklist.value =
            wrapper.list ?: emptyList()
    }
}
