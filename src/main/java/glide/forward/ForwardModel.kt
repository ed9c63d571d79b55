/*
 * Serializable Glide model pairing a forwarded message with the target string passed to
 * decryption.
 */
package glide.forward

import com.bravarex.chat.core.data.model.ForwardMsg
import java.io.Serializable

data class ForwardModel(val forward: ForwardMsg, val target: String) : Serializable
