/*
 * Creates a BackupApi proxy from the unqualified Retrofit instance and wraps it in a
 * NetBackupDataSource.
 */
package com.bravarex.chat.core.di

import app.api.BackupApi
import app.backup.net.NetBackupDataSource
import retrofit2.Retrofit
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object BackupServiceDefinition : Lambda<Any>(2),
    Function2<Scope, DefinitionParameters, Any> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): Any {
        // This is app.api.BackupApi, a different type from the app.transaction.BackupApi that
        // ChatRepositoryFactory resolves.
        val api = scope.get<Retrofit>().create(BackupApi::class.java)
        return NetBackupDataSource(api)
    }
}
