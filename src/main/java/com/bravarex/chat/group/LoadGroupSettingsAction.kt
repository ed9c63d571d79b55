/*
 * Each invoke runs a ChangeJoinTypeRequest with argument 1 through the view model's request
 * helper, reading groupId from the activity at call time.
 */
package com.bravarex.chat.group

import com.seltavex.architecture.mvvm.request
import app.group.action.ChangeJoinTypeRequest

class LoadGroupSettingsAction(
    private val activity: GroupInfoActivity
) : () -> Unit {

    override fun invoke() {
        val viewModel = activity.viewModel
        viewModel.request<Any>(
            block = ChangeJoinTypeRequest(viewModel, activity.groupId, 1)
        )
    }
}
