/*
 * Uploads a new nickname as a single field through the view model's delegate and returns that
 * Result; invoke ignores the coroutine scope and delegates to run.
 */
package app.viewmodel.actions

import com.bravarex.chat.core.data.bean.Field
import com.bravarex.chat.vm.EditInfoViewModel
import com.seltavex.architecture.data.Result
import kotlinx.coroutines.CoroutineScope

class SetNicknameTask(
    private val viewModel: EditInfoViewModel,
    private val nickname: String,
) : suspend (CoroutineScope) -> Result<String> {

    override suspend fun invoke(scope: CoroutineScope): Result<String> = run()

    /**
     * Exceptions thrown by uploadFields are not caught here and reach the caller.
     */
    suspend fun run(): Result<String> {
        return viewModel.delegate.uploadFields(
            listOf(
                Field(
                    "nickname",
                    nickname,
                    1
                )
            )
        )
    }
}
