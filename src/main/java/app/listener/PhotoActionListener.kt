/*
 * Callbacks an implementer provides for taking a photo and for one further action.
 */
package app.listener

interface PhotoActionListener {
    fun onTakePhoto()
    fun onAction()
}
