/*
 * Contract for reading a count or a SearchUserDefinition from a stream, where both calls may throw
 * IOException.
 */
package decoder

import java.io.IOException
import java.io.InputStream

interface StreamParser {

    @Throws(IOException::class)
    fun readCount(inputStream: InputStream): Int

    @Throws(IOException::class)
    fun decodeModel(inputStream: InputStream): SearchUserDefinition

}
