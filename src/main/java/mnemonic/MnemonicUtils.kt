package mnemonic

/**
 * Mnemonic text as the wallet library takes it: words separated by single spaces. A Chinese
 * mnemonic (first character in the CJK range) is typed or shown without spaces or grouped in
 * threes, so its spaces and newlines are dropped and one space goes between characters.
 */
object MnemonicUtils {

    private val CJK = Regex("[\u4e00-\u9fa5]")

    @JvmStatic
    fun formatWithSpace(mnemonic: String): String {
        val text = mnemonic.trim()
        if (text.isEmpty()) return text
        return if (CJK.matches(text.substring(0, 1))) {
            text.replace(Regex("\\s+"), "").toCharArray().joinToString(" ")
        } else {
            text.split(Regex("\\s+")).joinToString(" ")
        }
    }
}
