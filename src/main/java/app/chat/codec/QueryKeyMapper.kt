package app.chat.codec

import java.math.BigDecimal
import java.math.RoundingMode

/**
 * Turns what the user typed into the forms the local searches and the chain take.
 */
object QueryKeyMapper {

    /** The keyword as the LIKE searches over searchKey (kept lower case) compare it. */
    fun map(keyword: String): String = keyword.trim().lowercase()

    fun toQueryKey(keyword: String): String = map(keyword)

    /**
     * A full-text query for the message index: each word of [keyword] as a quoted prefix term
     * (quotes in it doubled), all of them required.
     */
    fun toFtsQuery(keyword: String): String =
        map(keyword).split(Regex("\\s+")).filter { it.isNotEmpty() }
            .joinToString(" ") { "\"" + it.replace("\"", "\"\"") + "*\"" }

    /** [value] in units of 10^-[precision], rounded down. */
    fun toAmount(value: Double, precision: Int): Long =
        BigDecimal.valueOf(value).movePointRight(precision).setScale(0, RoundingMode.DOWN).toLong()
}
