package listener

/**
 * A screen's single "action" callback (the red-packet detail screen's action).
 */
interface LoadListener {
    fun onAction()
}
