package menu

/**
 * A click callback without a view (the capture screen's button).
 */
interface MenuListener {
    fun onClick()
}
