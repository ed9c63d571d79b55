/*
 * Describes one dialog choice: its label, optional sub text and action.
 */
package app.click2

import java.io.Serializable

data class DialogOption(val name: String, val subText: String? = null, val action: () -> Unit) :
    Serializable
