/*
 * Builds a LoginRepository from the Android Context and the CoreDatabase that
 * CoreDatabaseDefinition builds; LoginDelegateDefinition consumes the result.
 */
package com.bravarex.chat.core.di

import android.content.Context
import com.bravarex.chat.core.data.CoreDatabase
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import login.LoginRepository

object LoginRepositoryDefinition : Lambda<Any>(2),
    Function2<Scope, DefinitionParameters, Any> {
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ): Any {
        val context = scope.get<Context>()
        val db = scope.get<CoreDatabase>()
        return LoginRepository(context, db)
    }
}
