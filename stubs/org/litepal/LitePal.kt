// Stand-in for LitePal's entry point (LitePal is not served): static CRUD over the models, kept by org.litepal.crud.ModelStore.
package org.litepal

import android.content.ContentValues
import android.content.Context
import org.litepal.crud.ModelStore

object LitePal {

    /** Opens the store; runs once when the application starts. */
    @JvmStatic
    fun initialize(context: Context) {
        ModelStore.initialize(context)
    }

    /** The where clause with `?` placeholders, followed by their values. */
    @JvmStatic
    fun where(vararg conditions: String?): FluentQuery = FluentQuery(arrayOf(*conditions))

    /** The model with this id (null if there is none); eager also fills its associations. */
    @JvmStatic
    fun <T> find(modelClass: Class<T>, id: Long, isEager: Boolean): T = ModelStore.find(modelClass, id, isEager)

    @JvmStatic
    fun <T> findAll(modelClass: Class<T>, isEager: Boolean): MutableList<T> = ModelStore.findAll(modelClass, isEager)

    /** Deletes the row with this id and the rows associated with it; returns the number of rows deleted. */
    @JvmStatic
    fun delete(modelClass: Class<*>, id: Long): Int = ModelStore.delete(modelClass, id)

    /** Deletes the matching rows and the rows associated with them; returns the number of rows deleted. */
    @JvmStatic
    fun deleteAll(modelClass: Class<*>, vararg conditions: String?): Int =
        ModelStore.deleteAll(modelClass, arrayOf(*conditions))

    /** Writes the values into the matching rows; returns the number of rows changed. */
    @JvmStatic
    fun updateAll(modelClass: Class<*>, values: ContentValues, vararg conditions: String?): Int =
        ModelStore.updateAll(modelClass, values, arrayOf(*conditions))
}
