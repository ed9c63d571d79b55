/*
 * Searches friends and groups with a key mapped by QueryKeyMapper and emits the combined list once
 * into a LiveData scope, each kind gated by a sourceType bit.
 */
package app.viewmodel.actions

import androidx.lifecycle.LiveDataScope
import com.bravarex.chat.core.data.bean.Contact
import com.bravarex.chat.vm.ContactSelectViewModel
import app.chat.codec.QueryKeyMapper

internal class SearchResultFlow(
    private val viewModel: ContactSelectViewModel,
    private val keywords: String,
) : suspend (LiveDataScope<List<Contact>>) -> Unit {

    // sourceType bit 1 selects friends, bit 2 selects groups
    override suspend fun invoke(scope: LiveDataScope<List<Contact>>) {
        val users = if ((viewModel.sourceType and 1) != 0)
            viewModel.chatDatabase.friendUserDao()
                .searchUsers(
                    QueryKeyMapper.toQueryKey(keywords),
                    1
                )
        else emptyList()

        // orEmpty handles a null result from searchGroups.
        val groups = if ((viewModel.sourceType and 2) != 0)
            viewModel.chatDatabase.groupDao()
                .searchGroups(
                    QueryKeyMapper.toQueryKey(keywords),
                    1
                ).orEmpty()
        else emptyList()

        // Each kind is sorted on its own with the selectedStore comparator, so every user comes
        // before every group; sourceType 3 gives friends then groups, sourceType 2 gives only
        // groups.
        val list = users.sortedWith(viewModel.selectedStore) +
            groups.sortedWith(viewModel.selectedStore)
        scope.emit(list)
    }
}
