package app.mention

/**
 * Lets the watcher ask its owner to delete or add text.
 */
interface TextEditListener {
    fun onTextDelete(position: Int, count: Int)

    fun onTextAdd(text: String, position: Int, length: Int)
}
