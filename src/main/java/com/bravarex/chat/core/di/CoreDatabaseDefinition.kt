/*
 * Builds the Room database for CoreDatabase, stored in a file named core.db;
 * LoginRepositoryDefinition then takes this database together with the Context.
 */
package com.bravarex.chat.core.di

import android.content.Context
import androidx.room.Room
import com.bravarex.chat.core.data.CoreDatabase
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object CoreDatabaseDefinition : Lambda<Any>(2),
    Function2<Scope, DefinitionParameters, Any> {
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ): Any {
        val context = scope.get<Context>()
        // Room opens the file lazily on first access, not here in build().
        return Room.databaseBuilder(context, CoreDatabase::class.java, "core.db").build()
    }
}
