// Stand-in for LitePal's Kotlin extensions (LitePal is not served): the model type taken from the type argument.
package org.litepal.extension

import org.litepal.LitePal

/** The model with this id (null if there is none); eager also fills its associations. */
inline fun <reified T> LitePal.find(id: Long, isEager: Boolean = false): T = LitePal.find(T::class.java, id, isEager)
