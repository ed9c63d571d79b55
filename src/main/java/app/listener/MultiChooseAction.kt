/*
 * Sets isShowPhotoChooseBox, marks the menu's message selected if there is one, and dismisses the
 * popup.
 */
package app.listener

class MultiChooseAction(private val definition: MessageMenuContext) : () -> Unit {
    override fun invoke() {
        definition.viewModel.isShowPhotoChooseBox = true
        definition.message?.isSelected = true
        definition.popup.dismiss()
    }
}
