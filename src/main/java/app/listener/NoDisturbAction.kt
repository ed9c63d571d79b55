/*
 * Toggles the session's do-not-disturb setting by requesting the inverse of the current flag, then
 * dismisses the popup.
 */
package app.listener

class NoDisturbAction(private val owner: SessionMenuPopup, private val noDisturb: Boolean) :
    () -> Unit {
    override fun invoke() {
        owner.sessionViewModel.launchChangeNoDisturb(
            owner.id,
            owner.sessionType,
            !noDisturb
        )
        owner.dialog.dismiss()
    }
}
