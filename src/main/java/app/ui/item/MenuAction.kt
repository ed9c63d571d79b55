/*
 * Serializable menu entry built from lambdas for its label resource, optional text and click.
 */
package app.ui.item

import java.io.Serializable

class MenuAction(val textRes: () -> Int, val onClick: () -> Unit, val text: (() -> String)? = null) : Serializable
