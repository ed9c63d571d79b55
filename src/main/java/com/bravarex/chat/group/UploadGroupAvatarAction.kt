/*
 * Starts an UploadGroupAvatarRequest for the given file through the view model's request helper,
 * passing the activity's group id and the file's absolute path.
 */
package com.bravarex.chat.group

import com.seltavex.architecture.mvvm.request
import app.group.action.UploadGroupAvatarRequest
import java.io.File

class UploadGroupAvatarAction(
    private val activity: EditGroupAvatarActivity
) : (File) -> Unit {

    override fun invoke(file: File) {
        val viewModel = activity.viewModel
        viewModel.request<Any?>(
            block = UploadGroupAvatarRequest(viewModel, activity.groupId, file.absolutePath)
        )
    }
}
