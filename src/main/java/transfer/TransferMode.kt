/*
 * Three transfer modes, each holding a lowercase string that getValue returns.
 */
package transfer

enum class TransferMode(private val value: String) {
    QUICK("quick"),
    BIND("bind"),
    EXPORT("export");

    fun getValue(): String {
        return value
    }
}
