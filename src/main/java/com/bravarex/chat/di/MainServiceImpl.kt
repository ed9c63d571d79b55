/*
 * Serves main-module calls through an ARouter route. It checks for updates by posting the
 * installed version code, reports login state, and forwards other-device logins to the chat status
 * event bus. It also clears launcher shortcuts. Dependencies come from the Koin root scope, and
 * init must run before openMainPage because openMainPage uses the context that init stores.
 */
package com.bravarex.chat.di

import android.content.Context
import androidx.core.content.pm.ShortcutManagerCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.liveData
import app.download.UpdateObserver
import bus.ChatEventSource
import bus.LiveDataBus
import chat.session.LoginController
import com.alibaba.android.arouter.facade.annotation.Route
import com.bravarex.chat.biz.bean.UpdateInfo
import com.bravarex.chat.router.main.MainService
import com.seltavex.architecture.di.getRootScope
import com.seltavex.architecture.ext.apiCall
import com.seltavex.architecture.ext.getVersionCode
import com.seltavex.architecture.net.HttpResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import model.tabstate.StatusEventPayload
import retrofit2.Retrofit
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

@Route(path = "/main/service")
class MainServiceImpl : MainService {

    /**
     * Created eagerly when the service is constructed, so a Retrofit instance must already be in
     * the root scope by then.
     */
    val updateApi = getRootScope().get<Retrofit>().create(UpdateApi::class.java)
    val userRepository by lazy(LazyThreadSafetyMode.NONE) { getRootScope().get<LoginController>() }
    var checkingUpdate = false
    lateinit var mContext: Context
    var pendingFlag = false

    override fun init(context: Context?) {
        this.mContext = context!!
    }

    override fun checkUpdate(activity: FragmentActivity, callback: (Boolean, String) -> Unit) {
        // Skip if a check is already in progress
        if (checkingUpdate) return
        // Once set, later calls return at once; this service is handed to UpdateObserver along
        // with the callback.
        checkingUpdate = true
        (liveData {
            // The request starts only when the activity's lifecycle makes the observer active, and
            // its wrapped result goes to UpdateObserver.
            emit(apiCall {
                updateApi.checkVersion(
                    mapOf(
                        "versionCode" to getVersionCode(activity)
                    )
                )
            })
        }).observe(activity, UpdateObserver(activity, this, callback))
    }

    /**
     * Reports whether a user is logged in; the splash goes on to the main route either way, and
     * without a login the route's interceptor opens the login screen.
     */
    override fun checkLogin(activity: FragmentActivity, callback: (Boolean, String?) -> Unit) {
        callback(userRepository.isLoggedIn(), null)
    }

    /** The other-device login under the name the socket layer calls it by. */
    override suspend fun fetchRecord(type: String?, chainType: Long, page: Int) =
        onOtherEndPointLogin(type ?: "", chainType, page)

    override suspend fun onOtherEndPointLogin(deviceName: String, datetime: Long, deviceType: Int) {
        // A LiveData value may only be set on the main thread, so the post switches there first.
        withContext(Dispatchers.Main) {
            // Only device types 0 and 1 raise a status event; for example, type 2 returns without
            // any effect.
            if (deviceType == 0 || deviceType == 1) {
                LiveDataBus.of(ChatEventSource::class.java).statusEvents
                    .value = StatusEventPayload(deviceName, datetime)
            }
        }
    }

    override fun openMainPage() {
        // Uses the context stored by init; calling this before init throws
        // UninitializedPropertyAccessException.
        ShortcutManagerCompat.removeAllDynamicShortcuts(mContext)
    }

    /**
     * Keeps Map<String, Any> free of wildcard types in the signature Retrofit reads.
     */
    @JvmSuppressWildcards
    interface UpdateApi {
        @Headers("Domain-Name: CENTRALIZED")
        @POST("/app/version/check")
        suspend fun checkVersion(@Body params: Map<String, Any>): HttpResult<UpdateInfo>
    }
}
