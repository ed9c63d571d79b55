/*
 * Koin module, found through the ARouter path, that provides the local Room database, the network
 * data source and the server-list repository. It also provides an ExploreViewModel and the English
 * app name string.
 */
package com.bravarex.chat.biz.di

import android.content.Context
import androidx.room.Room
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.facade.template.IProvider
import com.bravarex.chat.biz.db.AppDatabase
import com.seltavex.architecture.di.Injector
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit
import api.ChatApi
import app.business.ServerListRepository
import app.data.BusinessDataSource
import app.data.net.NetBusinessDataSource
import app.module.Constants
import com.bravarex.chat.biz.data.repo.ExploreViewModel

@Route(path = "/biz/injector")
class BusinessInjector : Injector, IProvider {

    /**
     * No setup is needed here; all wiring happens in inject.
     */
    override fun init(context: Context) {}

    override fun inject() = module {
        // fallbackToDestructiveMigration drops and recreates tables when no migration exists for a
        // version change, losing stored rows.
        single<AppDatabase>{
            Room.databaseBuilder(get(), AppDatabase::class.java, "app_local.db")
                .fallbackToDestructiveMigration()
                .build()
        }
        // Needs a Retrofit instance provided by another module in the same graph.
        single<BusinessDataSource> { NetBusinessDataSource(get<Retrofit>().create(ChatApi::class.java)) }
        // Registered as single, so every lookup shares one ViewModel instance.
        single { ExploreViewModel(get()) }
        single { ServerListRepository(get<BusinessDataSource>()) }
        // Lookups must use the APP_NAME_EN qualifier to get this string.
        single<String>(qualifier = named("APP_NAME_EN")) {
            Constants.APP_NAME_EN
        }
    }
}
