/*
 * Deletes a server history row by id between loading(true) and dismiss(), then fires onCancel.
 */
package app.viewmodel.actions

import com.bravarex.chat.vm.ChooseServerViewModel

class DeleteHistoryCoroutine(private val model: ChooseServerViewModel, private val id: Int) {
    suspend operator fun invoke() {
        model.loading(true)
        model.database.bannerDao().delete(id)
        model.dismiss()
        model.onCancel.value = Unit
    }
}
