package app.ui

/**
 * What a text message makes clickable: web links, and chain addresses (a click searches them).
 */
object LinkPatterns {
    /** A web link, with or without its scheme. */
    val urlRegex = Regex("""(?i)\b(?:https?://|www\.)[^\s<>"]+""")

    /** Punctuation that ends a sentence rather than the link before it. */
    const val urlTrailingChars = ".,;:!?)]}'\"，。；：！？）"

    /** A 0x address of 40 hex digits. */
    val searchRegex = Regex("""\b0x[0-9a-fA-F]{40}\b""")
}
