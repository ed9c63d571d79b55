package app.viewmodel.actions

import com.bravarex.chat.core.data.bean.Field
import com.bravarex.chat.vm.EditInfoViewModel
import util.ArrayUtils

class SetNicknameTask(
    private val viewModel: EditInfoViewModel,
    private val nickname: String,
) {
    /**
     * Updates only the nickname field through the delegate and returns the delegate's result.
     */
    suspend fun run(): Any? {
        return viewModel.delegate.updateFields(
            ArrayUtils.asList(
                Field(
                    "nickname",
                    nickname,
                    1
                )
            )
        )
    }
}
