package com.bravarex.chat.core.di

import android.content.Context
import app.chat.listener.MessageListener
import app.net.connection.ConfirmCallbackHub
import app.net.socket.OkWebSocketClient
import app.storage.ChatConstants
import app.storage.DatabaseHolder
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.facade.template.IProvider
import com.bravarex.chat.core.data.ChatDatabase
import com.bravarex.chat.core.data.CoreDatabase
import com.bravarex.wallet.sdk.api.Apis
import com.bravarex.wallet.sdk.net.walletQualifier
import com.bravarex.wallet.sdk.repo.WalletRepository
import com.google.gson.ExclusionStrategy
import com.google.gson.FieldAttributes
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.annotations.Expose
import com.seltavex.architecture.di.Injector
import jalvatra.biz.Biz
import jalvatra.biz.signal.Signaling
import jalvatra.proto.Api
import login.LoginRepository
import me.jessyan.retrofiturlmanager.RetrofitUrlManager
import net.renvatec.MessageParser
import okhttp3.Interceptor
import app.di.modules.ApiServiceFactory
import app.di.modules.ChatPluginListProvider
import app.di.modules.DefaultPluginListProvider
import app.di.modules.InterceptorListProvider
import app.di.modules.MessageListsProvider
import app.network.intercept.AppContextInterceptor
import app.network.intercept.GroupNameInterceptor
import org.koin.android.ext.koin.androidContext
import okhttp3.OkHttpClient
import org.koin.core.module.Module
import org.koin.core.qualifier.Qualifier
import org.koin.core.qualifier.named
import org.koin.dsl.module
import proto.ApiProtoHandler
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.X509TrustManager

/**
 * The core module: Gson, the HTTP clients and Retrofit instances (one base URL, the real server
 * chosen per request by RetrofitUrlManager's Domain-Name header: CENTRALIZED, WALLET, PHP, CHAT,
 * CONTRACT), the chat database, the socket (connection manager, frame handler, connections) and
 * the wallet SDK's Apis and repositories under walletQualifier.
 */
@Route(path = "/core/injector")
class CoreInjector : Injector, IProvider {

    /** Fields marked @Expose(serialize = false) are left out of JSON written. */
    val serializationStrategy: ExclusionStrategy = object : ExclusionStrategy {
        override fun shouldSkipField(f: FieldAttributes): Boolean =
            f.getAnnotation(Expose::class.java)?.serialize == false

        override fun shouldSkipClass(clazz: Class<*>): Boolean = false
    }

    /** Fields marked @Expose(deserialize = false) are not read from JSON. */
    val deserializationStrategy: ExclusionStrategy = object : ExclusionStrategy {
        override fun shouldSkipField(f: FieldAttributes): Boolean =
            f.getAnnotation(Expose::class.java)?.deserialize == false

        override fun shouldSkipClass(clazz: Class<*>): Boolean = false
    }

    override fun init(context: Context?) = Unit

    override fun inject(): Module = module {
        single<Gson> {
            GsonBuilder()
                .addSerializationExclusionStrategy(serializationStrategy)
                .addDeserializationExclusionStrategy(deserializationStrategy)
                .create()
        }
        single<RetrofitUrlManager> {
            RetrofitUrlManager.getInstance().apply {
                putDomain("CENTRALIZED", ChatConstants.centralizedUrl)
                putDomain("WALLET", ChatConstants.walletUrl)
                putDomain("PHP", ChatConstants.phpUrl)
                putDomain("CHAT", ChatConstants.defaultChatUrl)
                putDomain("CONTRACT", ChatConstants.defaultChatUrl)
            }
        }
        // The app's HTTP client: the language of the app on each request, group names decrypted, the signed token
        single<OkHttpClient> { ApiServiceFactory(this@CoreInjector)(this, it) as OkHttpClient }
        single<Interceptor> { AppContextInterceptor(androidContext()) }
        single<Interceptor>(interceptorQualifier) { GroupNameInterceptor(get()) }
        single<OkHttpClient>(clientQualifier) {
            createClient(this@CoreInjector, get(), null, null).newBuilder()
                .callTimeout(10, TimeUnit.SECONDS)
                .build()
        }
        single<OkHttpClient>(httpClientQualifier) {
            OkHttpClient.Builder().connectTimeout(5, TimeUnit.SECONDS).build()
        }
        // The socket client: no call timeout, a ping keeps the WebSocket open.
        single<OkHttpClient>(networkQualifier) {
            OkHttpClient.Builder()
                .connectTimeout(20, TimeUnit.SECONDS)
                .readTimeout(0, TimeUnit.SECONDS)
                .pingInterval(30, TimeUnit.SECONDS)
                .build()
        }
        single<Retrofit> { createRetrofit(this@CoreInjector, get(), get(), BASE_URL) }
        single<Retrofit>(contract) { createRetrofit(this@CoreInjector, get(), get(), BASE_URL) }
        single<Retrofit>(walletQualifier) {
            createRetrofit(this@CoreInjector, get(clientQualifier), get(), BASE_URL)
        }
        single<Apis>(walletQualifier) { get<Retrofit>(walletQualifier).create(Apis::class.java) }
        single(walletQualifier) { WalletRepository(get(walletQualifier)) }
        // The red packets ask for the chain's transaction source and client under the wallet's name.
        single<app.transaction.TransactionSource>(walletQualifier) { get() }
        factory<walletapi.ChainClient>(walletQualifier) { get() }

        single<ChatDatabase> { DatabaseHolder.getDatabase() }
        single { CoreDatabaseDefinition(this, it) as CoreDatabase }
        single { LoginRepositoryDefinition(this, it) as LoginRepository }

        // The socket: who hears confirmations, what reads pushed frames, the manager and handler.
        single(named("ConfirmCallback")) { DefaultPluginListProvider(this, it) as List<MessageListener> }
        single(named("BizMessage")) { ChatPluginListProvider(this, it) as List<MessageParser<Biz.Message>> }
        single(named("Signaling")) { InterceptorListProvider(this, it) as List<MessageParser<Signaling.Msg>> }
        single(named("ApiProto")) { MessageListsProvider(this, it) as List<MessageParser<Api.Proto>> }
        single { ConfirmCallbackHubDefinition(this, it) as ConfirmCallbackHub }
        single { ApiProtoHandlerDefinition(this, it) as ApiProtoHandler }
        factory { MessageSessionDefinition(this, it) as OkWebSocketClient }
        factory { ChainClientDefinition(this, it) as walletapi.ChainClient }

        // The account: profile and backup sources, the chain transactions behind profile updates.
        single { ApiClientDefinition(this, it) as app.transaction.TransactionSource }
        single { BackupServiceDefinition(this, it) as app.transaction.BackupApi }
        single { ChatRepositoryFactory(this, it) as app.contract2.ForwardingDataSource }
        single { UserServiceDefinition(this, it) as chat.session.ChatDataSource }
        single { AuthRepositoryDefinition(this, it) as app.session.data.UserRepository }

        // Groups and contacts: the group and contract services and the repositories over them.
        single { ChatServiceDefinition(this, it) as app.contract2.ChatRepository }
        single { GroupServiceDefinition(this, it) as app.transaction.GroupApi }
        single { ContractServiceDefinition(this, it) as app.transaction.ServerGroupApi }
        single { ContactRepositoryDefinition(this, it) as app.contract2.ContractRepository }
        single { GroupRepositoryDefinition(this, it) as app.contract2.GroupRepository }

        // The session, its contacts and the message engine over the socket and HTTP.
        // Made at start, on the main thread: it observes its user for good, and the router's login
        // interceptor asks for it on a worker thread.
        single(createdAtStart = true) { LoginDelegateDefinition(this, it) as chat.session.LoginController }
        single { SessionStoreDefinition(this, it) as app.contact.FriendUserCache }
        single { BridgeDefinition(this, it) as app.contact.ContactManager }
        single { CallManagerDefinition(this, it) as app.chat.logic.SocketSender }
        single { ConversationManagerDefinition(this, it) as app.chat.logic.HttpSender }
        single { NotificationManagerDefinition(this, it) as app.chat.logic.MessageSender }
        single { LocalCacheDefinition(this, it) as app.transaction.ChatHistoryApi }
        single { ConversationRepositoryFactory(this, it) as app.contract2.SearchRepository }
        single { RtcServiceDefinition(this, it) as app.contract2.RtcRepository }
    }

    companion object {
        private const val BASE_URL = "https://0.0.0.0"

        @JvmField
        val contract: Qualifier = named("Contract")

        @JvmField
        val networkQualifier: Qualifier = named("network")

        @JvmField
        val clientQualifier: Qualifier = named("client")

        @JvmField
        val interceptorQualifier: Qualifier = named("interceptor")

        @JvmField
        val httpClientQualifier: Qualifier = named("httpClient")

        /**
         * The HTTP client with the Domain-Name rewriting, the given interceptors and, when both
         * are given, a custom TLS socket factory.
         */
        @JvmStatic
        fun createClient(
            injector: CoreInjector,
            urlManager: RetrofitUrlManager,
            sslSocketFactory: SSLSocketFactory?,
            trustManager: X509TrustManager?,
            vararg interceptors: Interceptor,
        ): OkHttpClient {
            val builder = OkHttpClient.Builder()
                .connectTimeout(20, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .writeTimeout(20, TimeUnit.SECONDS)
            interceptors.forEach { builder.addInterceptor(it) }
            if (sslSocketFactory != null && trustManager != null) {
                builder.sslSocketFactory(sslSocketFactory, trustManager)
            }
            return urlManager.with(builder).build()
        }

        @JvmStatic
        fun createRetrofit(injector: CoreInjector, client: OkHttpClient, gson: Gson, baseUrl: String): Retrofit {
            return Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build()
        }
    }
}
