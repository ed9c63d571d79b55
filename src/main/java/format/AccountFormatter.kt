package format

/** Shortens an account address for display: the first 6 and last 5 characters around "...". */
object AccountFormatter {
    fun format(address: String): String =
        if (address.length > 10) "${address.take(6)}...${address.takeLast(5)}" else address
}
