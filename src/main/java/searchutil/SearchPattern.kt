package searchutil

/**
 * Escapes the LIKE wildcards of [keywords] with '/', the ESCAPE character of the DAO search
 * queries, so typed '%' and '_' match themselves.
 */
fun toSearchPattern(keywords: String): String =
    keywords.replace("/", "//").replace("%", "/%").replace("_", "/_")
