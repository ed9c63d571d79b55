/*
 * Starts the avatar upload by running a request on the activity's view model. It passes the
 * cropped file's absolute path and a shared string holder to AccountUploadRequestAction.
 */
package com.bravarex.chat.ui

import app.viewmodel.actions.AccountUploadRequestAction
import com.seltavex.architecture.mvvm.request
import java.io.File
import kotlin.jvm.internal.Ref

class EditAvatarUploadAction(private val activity: EditAvatarActivity): (File) -> Unit {
    override fun invoke(result: File) {
        val model = activity.viewModel
        val path = result.absolutePath
        // value shared with the request block, starts empty
        val shared = Ref.ObjectRef<String>()
        shared.element = ""
        model.request(block = AccountUploadRequestAction(model, path, shared))
    }
}
