/*
 * Bundles an option's label, optional subtext and a no-argument callback, marked Serializable.
 */
package options

import java.io.Serializable

data class ManageOption(
    val text: String,
    val subText: String?,
    val action:()->Unit
) : Serializable
