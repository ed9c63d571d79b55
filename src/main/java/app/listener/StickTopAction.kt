/*
 * Toggles the session's stick-top state by requesting the inverse of stickTop, then dismisses the
 * popup.
 */
package app.listener

class StickTopAction(private val owner: SessionMenuPopup, private val stickTop: Boolean) :
    () -> Unit {
    override fun invoke() {
        owner.sessionViewModel.launchStickTop(owner.id, owner.sessionType, !stickTop)
        owner.dialog.dismiss()
    }
}
