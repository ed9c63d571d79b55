/*
 * Saves a server history entry through the model's database DAO, either updating the row by id or
 * inserting a new ServerHistory that carries the type, between loading(true) and dismiss(), then
 * fires onSelected.
 */
package app.viewmodel.actions

import com.bravarex.chat.vm.ChooseServerViewModel
import app.db.ServerHistory

class AddHistoryCoroutine(
    private val model: ChooseServerViewModel,
    private val id: Int,
    private val name: String,
    private val address: String,
    private val type: Int
) {
    suspend operator fun invoke() {
        model.loading(true)
        // an id of -1 marks a new entry, anything else updates the existing one
        if (id != -1) {
            model.database.bannerDao().update(id, name, address)
        } else {
            model.database.bannerDao().insert(ServerHistory(name = name, address = address, type = type))
        }
        model.dismiss()
        model.onSelected.value = Unit
    }
}
