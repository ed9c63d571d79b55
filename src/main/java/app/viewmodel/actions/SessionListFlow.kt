package app.viewmodel.actions

import androidx.lifecycle.LiveDataScope
import com.bravarex.chat.core.data.bean.Contact
import com.bravarex.chat.vm.ContactSelectViewModel

internal class SessionListFlow(private val viewModel: ContactSelectViewModel) {

    // sourceType bit 1 selects friends, bit 2 selects groups
    suspend fun run(scope: LiveDataScope<List<Contact>>) {
        // With neither bit set the emitted list is empty.
        val list = arrayListOf<Contact>()
        if (viewModel.sourceType and 1 != 0)
            list.addAll(viewModel.chatDatabase.recentSessionDao().getRecentFriendList())
        if (viewModel.sourceType and 2 != 0)
            list.addAll(viewModel.chatDatabase.recentSessionDao().getRecentGroupList())
        // Friends and groups are sorted together, so selectedStore alone decides their combined
        // order.
        val selectItems = list.sortedWith(viewModel.selectedStore)
        scope.emit(selectItems)
    }
}
