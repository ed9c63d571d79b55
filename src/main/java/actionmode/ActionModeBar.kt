package actionmode

/**
 * The action bar of a screen; [BaseActionModeCallback] is told when its action runs.
 */
class ActionModeBar {
    interface BaseActionModeCallback {
        fun onAction()
    }
}
