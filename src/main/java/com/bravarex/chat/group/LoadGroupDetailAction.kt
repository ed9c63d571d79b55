/*
 * Each invoke runs a ChangeFriendTypeRequest with argument 1 through the view model's request
 * helper, reading groupId from the activity at call time.
 */
package com.bravarex.chat.group

import com.seltavex.architecture.mvvm.request
import app.group.action.ChangeFriendTypeRequest

class LoadGroupDetailAction(
    private val activity: GroupInfoActivity
) : () -> Unit {

    override fun invoke() {
        val viewModel = activity.viewModel
        viewModel.request<Any>(
            block = ChangeFriendTypeRequest(viewModel, activity.groupId, 1)
        )
    }
}
