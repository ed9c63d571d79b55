package app.chat.file

/**
 * Where a received or picked chat file is kept: a folder per message type and the file's own
 * name (the shown name first, else the name in the message, else the log id).
 */
object FileNameResolver {

    fun resolve(msgType: Int, logId: Long, fileName: String?, displayName: String?): Pair<String, String> {
        val dir = when (msgType) {
            2 -> "audio"
            3 -> "image"
            4 -> "video"
            else -> "file"
        }
        val name = displayName?.takeIf { it.isNotBlank() } ?: fileName?.takeIf { it.isNotBlank() } ?: logId.toString()
        return dir to name
    }
}
